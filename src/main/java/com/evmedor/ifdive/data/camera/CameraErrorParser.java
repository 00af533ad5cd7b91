/*
 * Turns the error body of a failed Retrofit response into a typed error object, using the
 * response-body converter from MediaUrlProvider's Retrofit. Any exception thrown while converting
 * is caught and replaced by a new default error object, so callers get an object instead of an
 * exception. MediaUrlProvider.getRetrofit() is called before the try block, so a failure there is
 * not caught.
 */
package com.evmedor.ifdive.data.camera;

import com.evmedor.ifdive.data.camera.bean.CameraAPIError;
import com.evmedor.ifdive.data.camera.bean.FormatApTfcardAPIError;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class CameraErrorParser {

    public static CameraAPIError parseCameraError(Response<?> response) {
        Converter<ResponseBody, CameraAPIError> converter =
                MediaUrlProvider.getRetrofit().responseBodyConverter(CameraAPIError.class, new Annotation[0]);
        try {
            return converter.convert(response.errorBody());
        } catch (IOException e) {
            return new CameraAPIError();
        } catch (JsonSyntaxException je) {
            return new CameraAPIError();
        } catch (Exception e) {
            return new CameraAPIError();
        }
    }

    /**
     * Same conversion as parseCameraError, but reading the error shape returned for storage
     * formatting.
     */
    public static FormatApTfcardAPIError parseFormatTfcardError(Response<?> response) {
        Converter<ResponseBody, FormatApTfcardAPIError> converter =
                MediaUrlProvider.getRetrofit().responseBodyConverter(FormatApTfcardAPIError.class, new Annotation[0]);
        try {
            return converter.convert(response.errorBody());
        } catch (IOException e) {
            return new FormatApTfcardAPIError();
        } catch (JsonSyntaxException je) {
            return new FormatApTfcardAPIError();
        } catch (Exception e) {
            return new FormatApTfcardAPIError();
        }
    }

}
