package com.evmedor.ifupgrade.http;

import io.reactivex.b0_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.bean.CameraStatusBean2;
import app.bean.DeviceVersionBean;
import app.bean.IpAddressBean;
import app.bean.ResponseBean;
import app.bean.UpdateProgressBean;

import x8.f_2;
import x8.l_2;
import x8.o_2;
import x8.q_2;

/**
 * Paths have no leading slash, so they resolve under the base URL's path rather than its host
 * root.
 */
public interface UpgradeApi {

    @f_2("v1/status")
    b0_2<ResponseBean<CameraStatusBean2>> getStatus();

    @l_2
    @o_2("v1/upgrade")
    b0_2<ResponseBean<Void>> upload(@q_2 MultipartBody.Part file, @q_2("upgrade") String cameraType);

    @f_2("v1/versions")
    b0_2<ResponseBean<DeviceVersionBean>> getVersions();

    @f_2("v1/upgrade/status")
    b0_2<ResponseBean<UpdateProgressBean>> getUpgradeStatus();

    @o_2("v1/reboot")
    b0_2<ResponseBean<IpAddressBean>> reboot(@x8.a_2 RequestBody requestBody);

}
