/*
 * Checks that the docking station's external camera is connected by polling a local HTTP endpoint
 * once a second for up to 30 tries. startCheck records the item and callback, marks the camera as
 * disconnected and starts a background coroutine that calls requestRtpStream on each try. The
 * first reply with code 0 marks the camera connected and reports success. If no try succeeds, the
 * coroutine reports failure. The shared isActive flag lets only one outcome be reported.
 */
package com.evmedor.ifdive.docking.fittings

import device.CheckCallback
import device.DockerDevice
import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.ifdive.EventMessage
import com.evmedor.ifdive.common.ApiFactory
import com.evmedor.ifdive.homenew.DockerCameraManager
import com.evmedor.ifdive.utils.AppConfig
import com.evmedor.network.BaseObserver
import com.evmedor.network.connection.Connection
import com.evmedor.network.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import logging.Logger

/**
 * 对接塔存 外置相机
 */
class DockerCameraConnect : DockerDevice()  {

    val TAG = DockerCameraConnect::class.java.simpleName
    /**
     * Assigned by startCheck before any request is made, and passed back to the callback on
     * success or failure.
     */
    lateinit var infoItemBean: InfoItemBean

    var dockerCallback: CheckCallback? = null
    /**
     * Set to true once an outcome is settled, by the success reply or by the timeout. Both the
     * polling loop and the reply handlers skip all work once it is set.
     */
    var isActive = false
    /**
     * Built on the first request and subscribed again on each later poll.
     */
    var intactObserver: BaseObserver<ApiResponse<Void?>>? = null

    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {
        this.infoItemBean = infoItemBean
        this.dockerCallback = dockerCallback

        Logger.d(TAG, "setInfoBeans DockerCamera")
        EventBus.getDefault().post(EventMessage<Any>("ex.camera.camera.connected"))
        // Starts each check from the disconnected state until a reply with code 0 arrives.
        DockerCameraManager.getInstance().setConnected(false)

        GlobalScope.launch {
            // Resets the flag so a repeated startCheck polls again instead of stopping at once.
            isActive = false
            // Each pass waits about 1 s before it requests, so a failing check ends after about 30
            // s. After a success, the remaining passes skip the work without waiting.
            for (i in 0 until 30) {
                Logger.d(TAG, "setInfoBeans DockerCamera repeat：${i} isActive $isActive")
                if (!isActive) {
                    delay(1000)
                    requestRtpStream()
                }
            }

            // 停止检查连接,通知回调
            if (!isActive) {
                // Set before failure is reported, so a reply that arrives late is ignored by
                // onValue.
                isActive = true
                if (dockerCallback != null) {
                    dockerCallback.onCheckFailed(infoItemBean)
                }
            }
        }
    }

    override fun stopCheck(infoItemBean: InfoItemBean) {
    }

    override fun getConnection(): Connection? = null

    /**
     * 是否检查设备连接情况
     */
    override fun needCheck(): Boolean = true

    /**
     * 注册返回的源
     */
    fun requestRtpStream() {
        Logger.d("DockerCameraConnect"," getRTPStream:   ")
        if (intactObserver == null) {
            intactObserver = object : BaseObserver<ApiResponse<Void?>>() {
                override fun onFailure() {
                    if (!isActive) {
                        // A failed request leaves polling running, as a reply with another code does.
                        DockerCameraManager.getInstance().setConnected(false)
                    }

                }

                override fun onValue(result: ApiResponse<Void?>) {
                    Logger.e("DockerCameraConnect"," 外置相机   线程状态" +  isActive )
                    //  请求 成功，则 相机 链接成功。
                    if (!isActive) {
                        // Only code 0 counts as connected. Any other code keeps the check running
                        // until the next poll.
                        if (result.code ==0) {
                            DockerCameraManager.getInstance().setConnected(true)
                            Logger.e("DockerCameraConnect"," 外置相机    接口请求成功")
                            isActive = true
                            //  停止检查相机连接。
                            dockerCallback?.onCheckSuccess(infoItemBean)
                            //  发送相机连接成功 事件
                            EventBus.getDefault().post(EventMessage<Any>("ex.camera.camera.connected"))
                        } else {
                            DockerCameraManager.getInstance().setConnected(false)
                            Logger.e("DockerCameraConnect"," 扩展坞优化:   clearPeri   1063")
                        }

                    }
                }
            }
        } else {
            intactObserver!!.dispose()
        }

        val baseUrl = String.format(
            Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.LOCAL_PORT
        )

        // The request runs on the IO scheduler, and the results arrive on the Android main thread.
        val observable = ApiFactory.getInstance().getGalleryApi(baseUrl).addIp()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        observable.subscribe(intactObserver!!)

    }


}
