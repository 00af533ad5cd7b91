/*
 * Gson-mapped capability description: nested objects for each tunable feature plus boolean support
 * flags, each tied to a JSON key by @SerializedName. A nested object is null when its key is
 * missing, and a flag defaults to false, so callers must null-check the objects and cannot tell a
 * missing flag from an explicit false. Getters hand out the stored references, and setters replace
 * them without validation or copying.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraFeature {

    /**
     * Primitive flags like this one read false both when the key says false and when it is
     * missing.
     */
    @SerializedName("supportSampler")
    @Expose
    private boolean supportSampler;//取样器

    /**
     * Keyed "supportDVL" in the JSON, with the same false default when absent.
     */
    @SerializedName("supportDVL")
    @Expose
    private boolean supportDVL;//dvl

    /**
     * 模式列表
     */
    @SerializedName("modes")
    @Expose
    private List<String> modes = null;

    /**
     * 单拍能力
     */
    @SerializedName("snap")
    @Expose
    private CameraFeatureSnap snap;

    /**
     * 视频录制能力
     */
    @SerializedName("video")
    @Expose
    private CameraFeatureVideo video;

    /**
     * 预览能力
     */
    @SerializedName("previews")
    @Expose
    private CameraFeaturePreviews previews;

    /**
     * ISO
     */
    @SerializedName("iso")
    @Expose
    private CameraFeatureIso iso;

    /**
     * 白平衡
     */
    @SerializedName("wb")
    @Expose
    private CameraFeatureWb wb;

    /**
     * 色彩质量
     */
    @SerializedName("colorTone")
    @Expose
    private CameraFeatureColorTone colorTone;

    /**
     * 快门
     */
    @SerializedName("shutter")
    @Expose
    private CameraFeatureShutter shutter;

    /**
     * contrast and sharpen hold nested objects of their own types, and each is null when its key
     * is missing.
     */
    @SerializedName("contrast")
    @Expose
    private CameraFeatureContrast contrast;

    @SerializedName("sharpen")
    @Expose
    private CameraFeatureSharpen sharpen;

    /**
     * 是否支持双路拍摄
     */
    @SerializedName("dv")
    @Expose
    private boolean dv;

    /**
     * 是否支持镜像
     */
    @SerializedName("mirror")
    @Expose
    private boolean mirror;

    /**
     * 是否支持翻转
     */
    @SerializedName("flip")
    @Expose
    private boolean flip;

    /**
     * 是否支持识别去雾
     */
    @SerializedName("recname")
    @Expose
    private boolean recname;

    /**
     * 去雾信息
     */
    @SerializedName("defogt")
    @Expose
    private DefogtBean defogt;


    /**
     * 矫正
     */
    @SerializedName("repair")
    @Expose
    private RepairBean repair;

    /**
     * 降噪
     */
    @SerializedName("denoise")
    @Expose
    private DenoisetBean denoise;

    /**
     * 饱和度
     */
    @SerializedName("saturation")
    @Expose
    private SaturationtBean saturation;


    /**
     * OSD
     */
    @SerializedName("osd")
    @Expose
    private CameraFeatureOSD osd;

    /**
     * DIS防抖
     */
    @SerializedName("dis")
    @Expose
    private CameraFeatureDis dis;

    /**
     * 模式切换
     */
    @SerializedName("modesChange")
    @Expose
    private boolean modesChange;

    /**
     * 巡航时可否调速
     */
    @SerializedName("speedlimit")
    @Expose
    private boolean speedadjust;

    /**
     * 移动侦测视频列表
     */
    @SerializedName("shipsurvey")
    @Expose
    private boolean shipsurvey;

    /**
     * 灯杯
     */
    @SerializedName("lampParam")
    @Expose
    private boolean lampParam;

    /**
     * Keyed "handleParam"; false when absent.
     */
    @SerializedName("handleParam")
    @Expose
    private boolean handleParam;

    /**
     * 抓手
     */
    @SerializedName("supportCage")
    @Expose
    private boolean supportCage;

    /**
     * 媒体重命名
     */
    @SerializedName("mediarename")
    @Expose
    private boolean mediarename;

    /**
     * 媒体自定义OSD
     */
    @SerializedName("customosd")
    @Expose
    private boolean customosd;


    /**
     * Getters return the stored objects themselves, so changes made through them show up in this
     * instance.
     */
    public CameraFeatureColorTone getColorTone() {
        return colorTone;
    }

    public CameraFeatureContrast getContrast() {
        return contrast;
    }

    public DefogtBean getDefogt() {
        return defogt;
    }

    public DenoisetBean getDenoise() {
        return denoise;
    }

    public CameraFeatureDis getDis() {
        return dis;
    }

    public CameraFeatureIso getIso() {
        return iso;
    }

    /**
     * Null when the JSON has no modes key; the explicit null initializer only repeats the Java
     * default.
     */
    public List<String> getModes() {
        return modes;
    }

    public CameraFeatureOSD getOsd() {
        return osd;
    }

    public CameraFeaturePreviews getPreviews() {
        return previews;
    }

    /**
     * RepairBean declares no fields, so none of the repair object's keys are kept. The result is
     * non-null only when the JSON holds a repair object.
     */
    public RepairBean getRepair() {
        return repair;
    }

    public SaturationtBean getSaturation() {
        return saturation;
    }

    public CameraFeatureSharpen getSharpen() {
        return sharpen;
    }

    /**
     * Reads the same shipsurvey field as isShipsurvey.
     */
    public boolean getShipsurvey() {
        return shipsurvey;
    }

    public CameraFeatureShutter getShutter() {
        return shutter;
    }

    /**
     * Null when the snap key is absent, and its own res and preview parts can each be null too.
     */
    public CameraFeatureSnap getSnap() {
        return snap;
    }

    /**
     * Null when the video key is absent, and its fps, preview and multi parts can each be null as
     * well.
     */
    public CameraFeatureVideo getVideo() {
        return video;
    }

    public CameraFeatureWb getWb() {
        return wb;
    }

    /**
     * Backed by the "customosd" key; false when absent.
     */
    public boolean isCustomosd() {
        return customosd;
    }

    public boolean isDv() {
        return dv;
    }

    public boolean isFlip() {
        return flip;
    }


    public boolean isHandleParam() {
        return handleParam;
    }

    public boolean isLampParam() {
        return lampParam;
    }

    public boolean isMediarename() {
        return mediarename;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isModesChange() {
        return modesChange;
    }

    public boolean isRecname() {
        return recname;
    }

    public boolean isShipsurvey() {
        return shipsurvey;
    }

    /**
     * Reads the field filled from the JSON key "speedlimit", not "speedadjust".
     */
    public boolean isSpeedadjust() {
        return speedadjust;
    }

    public boolean isSupportCage() {
        return supportCage;
    }

    public boolean isSupportDVL() {
        return supportDVL;
    }

    /**
     * Backed by the "supportSampler" key; false when missing.
     */
    public boolean isSupportSampler() {
        return supportSampler;
    }

    /**
     * Setters store the given reference as is, with no null check or copy.
     */
    public void setColorTone(CameraFeatureColorTone colorTone) {
        this.colorTone = colorTone;
    }

    public void setContrast(CameraFeatureContrast contrast) {
        this.contrast = contrast;
    }

    public void setCustomosd(boolean customosd) {
        this.customosd = customosd;
    }

    public void setDefogt(DefogtBean defogt) {
        this.defogt = defogt;
    }

    public void setDenoise(DenoisetBean denoise) {
        this.denoise = denoise;
    }

    public void setDis(CameraFeatureDis dis) {
        this.dis = dis;
    }

    public void setDv(boolean dv) {
        this.dv = dv;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }


    public void setHandleParam(boolean handleParam) {
        this.handleParam = handleParam;
    }

    public void setIso(CameraFeatureIso iso) {
        this.iso = iso;
    }

    public void setLampParam(boolean lampParam) {
        this.lampParam = lampParam;
    }

    public void setMediarename(boolean mediarename) {
        this.mediarename = mediarename;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * Stores the caller's list itself, so later edits to that list are visible here.
     */
    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public void setModesChange(boolean modesChange) {
        this.modesChange = modesChange;
    }

    public void setOsd(CameraFeatureOSD osd) {
        this.osd = osd;
    }

    public void setPreviews(CameraFeaturePreviews previews) {
        this.previews = previews;
    }

    public void setRecname(boolean recname) {
        this.recname = recname;
    }

    public void setRepair(RepairBean repair) {
        this.repair = repair;
    }

    public void setSaturation(SaturationtBean saturation) {
        this.saturation = saturation;
    }

    public void setSharpen(CameraFeatureSharpen sharpen) {
        this.sharpen = sharpen;
    }

    public void setShipsurvey(boolean shipsurvey) {
        this.shipsurvey = shipsurvey;
    }

    public void setShutter(CameraFeatureShutter shutter) {
        this.shutter = shutter;
    }

    public void setSnap(CameraFeatureSnap snap) {
        this.snap = snap;
    }

    /**
     * The value set here is the one Gson maps to the "speedlimit" key.
     */
    public void setSpeedadjust(boolean speedadjust) {
        this.speedadjust = speedadjust;
    }

    public void setSupportCage(boolean supportCage) {
        this.supportCage = supportCage;
    }

    public void setSupportDVL(boolean supportDVL) {
        this.supportDVL = supportDVL;
    }

    public void setSupportSampler(boolean supportSampler) {
        this.supportSampler = supportSampler;
    }

    public void setVideo(CameraFeatureVideo video) {
        this.video = video;
    }

    public void setWb(CameraFeatureWb wb) {
        this.wb = wb;
    }

    /**
     * Lists every field except supportSampler, supportDVL, mediarename and customosd. Nested
     * objects print through their own toString, which for Snap, Video, Iso, Wb, Dis and the empty
     * RepairBean is Object's class-and-hash form.
     */
    @Override
    public String toString() {
        return "CameraFeature{" +
                "modes=" + modes +
                ", snap=" + snap +
                ", video=" + video +
                ", previews=" + previews +
                ", iso=" + iso +
                ", wb=" + wb +
                ", colorTone=" + colorTone +
                ", shutter=" + shutter +
                ", contrast=" + contrast +
                ", sharpen=" + sharpen +
                ", dv=" + dv +
                ", mirror=" + mirror +
                ", flip=" + flip +
                ", recname=" + recname +
                ", defogt=" + defogt +
                ", repair=" + repair +
                ", denoise=" + denoise +
                ", saturation=" + saturation +
                ", osd=" + osd +
                ", dis=" + dis +
                ", modesChange=" + modesChange +
                ", speedadjust=" + speedadjust +
                ", shipsurvey=" + shipsurvey +
                ", lampParam=" + lampParam +
                ", handleParam=" + handleParam +
                ", supportCage=" + supportCage +
                '}';
    }

    /**
     * 矫正
     */
    public static class RepairBean {
    }


}
