/*
 * Gathers the full camera settings object into one bean. It has plain values for mode, stream and
 * speed, and one nested bean per setting group, such as video, snap, iso, shutter, contrast,
 * mirror, streamParam and the customOsds watermark info. Each field is bound to its JSON key by
 * @SerializedName and none carries @Expose, so a default Gson fills them all while an @Expose-only
 * Gson skips them. A group absent from the JSON leaves its field null, so each getter's result
 * needs a null check before use.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.evmedor.ifdive.homenew.sidebarsetting.watermark.bean.SetWaterMarkInfo;
import com.google.gson.annotations.SerializedName;

public class CameraParams {
    /**
     * mode : CameraMode.VIDEO.getName()
     * stream : snap
     * snap : {"burst":1}
     * video : {"res":"4K","fps":30,"br":100000000}
     * iso : {"mode":"manual","iso":400}
     * wb : {"mode":"manual","wb":4300,"wbu":2,"wbv":2}
     * colorTone : {"tone":3}
     * shutter : {"mode":"manual","shutter":5000000}
     * contrast : {"contrast":3}
     * sharpen : {"sharpen":3}
     * dv : {"dv":true}
     * mirror : {}
     * streamParam : {"snap":{"res":"1920x1080","br":200},"video":{"res":"1920x1080","br":200}}
     * defog : {"stat":false,"mu":0}
     * denoise : {"stat":false}
     * speed : 1
     * saturation : {"stat":true,"mu":0}
     * osd : {"stat":true,"mu":0}
     * dis : {"stat":false,"mu":0}
     * slow : {"multi":1}
     * delay : {"multi":1}
     */
    @SerializedName("mode")
    private String mode;
    /**
     * A free string; the class comment shows the value snap, and nothing here checks what is
     * stored.
     */
    @SerializedName("stream")
    private String stream;
    @SerializedName("wb")
    private CameraParamWb wb;
    @SerializedName("colorTone")
    private CameraParamColorTone colorTone;
    /**
     * Nests CameraParamDv, giving JSON such as {"dv":{"dv":true}}, where the outer key selects the
     * group and the inner key holds the switch.
     */
    @SerializedName("dv")
    private CameraParamDv dv;
    /**
     * An empty object {} still yields a non-null CameraParamMirror with flip and mirror false,
     * whereas an absent key leaves this field null.
     */
    @SerializedName("mirror")
    private CameraParamMirror mirror;

    @SerializedName("streamParam")
    private CameraParamStreamParam streamParam;

    /**
     * Reuses SetWaterMarkInfo from the watermark package, so changes to that class change what the
     * customOsds key parses into.
     */
    @SerializedName("customOsds")
    private SetWaterMarkInfo customOsds;

    @SerializedName("defog")
    private DefogBean defog;
    @SerializedName("denoise")
    private DenoiseBean denoise;

    @SerializedName("saturation")
    private SaturationBean saturation;
    /**
     * osd and dis share the OsdVideoBean type but read the separate keys osd and dis into
     * independent objects.
     */
    @SerializedName("osd")
    private OsdVideoBean osd;
    @SerializedName("dis")
    private OsdVideoBean dis;
    @SerializedName("slow")
    private SlowBean slow;
    @SerializedName("delay")
    private DelayBean delay;

    @SerializedName("video")
    private CameraParamVideo video;
    @SerializedName("snap")
    private CameraParamSnap snap;
    @SerializedName("iso")
    private CameraParamIso iso;
    @SerializedName("shutter")
    private CameraParamShutter shutter;
    @SerializedName("contrast")
    private CameraParamContrast contrast;
    @SerializedName("sharpen")
    private CameraParamSharpen sharpen;
    /**
     * A primitive, so a missing speed key reads as 0 rather than null; the class comment shows 1.
     */
    @SerializedName("speed")
    private int speed;

    public CameraParamColorTone getColorTone() {
        return colorTone;
    }

    public void setColorTone(CameraParamColorTone colorTone) {
        this.colorTone = colorTone;
    }

    public CameraParamContrast getContrast() {
        return contrast;
    }

    public void setContrast(CameraParamContrast contrast) {
        this.contrast = contrast;
    }

    public SetWaterMarkInfo getCustomOsds() {
        return customOsds;
    }

    public void setCustomOsds(SetWaterMarkInfo customOsds) {
        this.customOsds = customOsds;
    }

    public DefogBean getDefog() {
        return defog;
    }

    public void setDefog(DefogBean defog) {
        this.defog = defog;
    }

    public DelayBean getDelay() {
        return delay;
    }

    public void setDelay(DelayBean delay) {
        this.delay = delay;
    }

    public DenoiseBean getDenoise() {
        return denoise;
    }

    public void setDenoise(DenoiseBean denoise) {
        this.denoise = denoise;
    }

    public OsdVideoBean getDis() {
        return dis;
    }

    public void setDis(OsdVideoBean dis) {
        this.dis = dis;
    }


    public CameraParamIso getIso() {
        return iso;
    }

    public void setIso(CameraParamIso iso) {
        this.iso = iso;
    }

    public CameraParamMirror getMirror() {
        return mirror;
    }

    public void setMirror(CameraParamMirror mirror) {
        this.mirror = mirror;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public OsdVideoBean getOsd() {
        return osd;
    }

    public void setOsd(OsdVideoBean osd) {
        this.osd = osd;
    }

    public SaturationBean getSaturation() {
        return saturation;
    }

    public void setSaturation(SaturationBean saturation) {
        this.saturation = saturation;
    }

    public CameraParamSharpen getSharpen() {
        return sharpen;
    }

    public void setSharpen(CameraParamSharpen sharpen) {
        this.sharpen = sharpen;
    }

    public CameraParamShutter getShutter() {
        return shutter;
    }

    public void setShutter(CameraParamShutter shutter) {
        this.shutter = shutter;
    }

    public SlowBean getSlow() {
        return slow;
    }

    public void setSlow(SlowBean slow) {
        this.slow = slow;
    }

    public CameraParamSnap getSnap() {
        return snap;
    }

    public void setSnap(CameraParamSnap snap) {
        this.snap = snap;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public CameraParamStreamParam getStreamParam() {
        return streamParam;
    }

    public void setStreamParam(CameraParamStreamParam streamParam) {
        this.streamParam = streamParam;
    }

    public CameraParamVideo getVideo() {
        return video;
    }

    public void setVideo(CameraParamVideo video) {
        this.video = video;
    }

    public CameraParamWb getWb() {
        return wb;
    }

    public void setWb(CameraParamWb wb) {
        this.wb = wb;
    }

    public CameraParamDv getDv() {
        return dv;
    }

    public void setDv(CameraParamDv dv) {
        this.dv = dv;
    }

    /**
     * Prints every field except customOsds and speed, using each nested bean's own toString. Shown
     * beans without an override, such as CameraParamIso, print as class name and hash code.
     */
    @Override
    public String toString() {
        return "CameraParams{" +
                "mode='" + mode + '\'' +
                ", stream='" + stream + '\'' +
                ", snap=" + snap +
                ", video=" + video +
                ", iso=" + iso +
                ", wb=" + wb +
                ", colorTone=" + colorTone +
                ", shutter=" + shutter +
                ", contrast=" + contrast +
                ", sharpen=" + sharpen +
                ", dv=" + dv +
                ", mirror=" + mirror +
                ", streamParam=" + streamParam +
                ", defog=" + defog +
                ", denoise=" + denoise +
                ", saturation=" + saturation +
                ", osd=" + osd +
                ", dis=" + dis +
                ", slow=" + slow +
                ", delay=" + delay +
                '}';
    }

    /**
     * Holds the multi value of the slow group; when the key is missing it reads 0, while the class
     * comment shows 1.
     */
    public static class SlowBean {
        /**
         * multi : 1
         */

        @SerializedName("multi")
        private int multi;

        public int getMulti() {
            return multi;
        }

        public void setMulti(int multi) {
            this.multi = multi;
        }

    }

    /**
     * Same shape as SlowBean but a separate type read from the delay key; its multi also reads 0
     * when absent.
     */
    public static class DelayBean {
        /**
         * multi : 1
         */

        @SerializedName("multi")
        private int multi;

        public int getMulti() {
            return multi;
        }

        public void setMulti(int multi) {
            this.multi = multi;
        }

    }
}
