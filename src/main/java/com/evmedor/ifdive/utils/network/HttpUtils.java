/*
 * Runs blocking HTTP GET and POST requests, each on a new thread. The whole response body is read
 * into a byte array and delivered through ResponseCallback on that worker thread, not the
 * caller's. Both methods use a 5 s connect timeout and an 8 s read timeout, accept a null
 * callback, and disconnect the connection in finally.
 */
package com.evmedor.ifdive.utils.network;

import android.annotation.TargetApi;
import android.net.Network;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 进行网络请求的工具类
 */
public class HttpUtils {

    /**
     * A non-null network binds the connection to that android.net.Network; with null, the default
     * route is used.
     */
    public static void get(final Network network, final String urlStr, final ResponseCallback callback) {

        new Thread(new Runnable() {
            @Override
            @TargetApi(21)
            public void run() {
                URL url;
                HttpURLConnection connection = null;
                try {
                    url = new URL(urlStr);
                    connection = (HttpURLConnection) (network != null
                            ? network.openConnection(url) : url.openConnection());
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(8000);
                    // Sends the request; for error statuses such as 404, getInputStream then
                    // throws IOException, which reaches onError.
                    connection.getResponseCode();
                    InputStream in = connection.getInputStream();
                    BufferedInputStream bis = new BufferedInputStream(in);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buff = new byte[1024];
                    int len = 0;
                    // Copies the body in 1024-byte chunks until read returns -1.
                    while ((len = bis.read(buff)) != -1) {
                        baos.write(buff, 0, len);
                    }
                    bis.close();
                    in.close();
                    byte[] data = baos.toByteArray();
                    if (callback != null) {
                        // Runs on the worker thread, so a callback that touches the UI must post
                        // back to the main thread itself.
                        callback.onSuccess(data);
                    }

                } catch (MalformedURLException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * Sends a fixed form body, num=10&page=1, whatever URL is given; the request is not bound to a
     * particular Network.
     */
    public static void post(final String urlStr, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url;
                HttpURLConnection connection = null;
                try {
                    url = new URL(urlStr);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(8000);
                    // 设置可以输出， 因为默认的是可以输入的，所以在更改的时候不用再改变是否能输入了
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    // 传入的参数
                    String tmp = "num=" + URLEncoder.encode("10", "UTF-8") + "&page=" + URLEncoder
                            .encode("1", "UTF-8");
                    // 发送请求参数
                    OutputStream os = connection.getOutputStream();
                    BufferedOutputStream bos = new BufferedOutputStream(os);
                    // The body is plain ASCII, so the default charset used by getBytes yields the
                    // same bytes.
                    bos.write(tmp.getBytes());
                    bos.flush();
                    bos.close();
                    os.close();

                    // 返回的数据
                    if (connection.getResponseCode() == 200) {
                        InputStream in = connection.getInputStream();

                        BufferedInputStream bis = new BufferedInputStream(in);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        int len;
                        byte[] buff = new byte[1024];
                        while ((len = bis.read(buff)) != -1) {
                            baos.write(buff, 0, len);
                        }
                        in.close();
                        bis.close();
                        byte[] data = baos.toByteArray();
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                } catch (MalformedURLException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }

                } catch (IOException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();

    }

}
