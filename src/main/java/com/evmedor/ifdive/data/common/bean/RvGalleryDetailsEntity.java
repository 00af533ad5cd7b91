/*
 * List item for a gallery details RecyclerView. It holds one media entry's name, size, camera
 * origin, play and OSD records, a remark, duration and resolution, plus lists of JPEG/DNG and
 * burst JPEG names and sizes. The int passed to the constructor is returned by getItemType, which
 * the multi-type adapter uses to pick the view for the item. Name, size and remark carry Gson
 * annotations that bind them to the JSON keys name, size and remark.
 */
package com.evmedor.ifdive.data.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RvGalleryDetailsEntity implements MultiItemEntity {
    /**
     * itemType
     */
    public static final int RV_GALLERY_DETAILS_ITEM_PIC = 0X01;
    /**
     * Item type values for the constructor; a value outside these four is still accepted and
     * returned unchanged by getItemType.
     */
    public static final int RV_GALLERY_DETAILS_ITEM_VIDEO = 0X02;
    public static final int RV_GALLERY_DETAILS_ITEM_PIC_WAI = 0X03;
    public static final int RV_GALLERY_DETAILS_ITEM_VIDEO_WAI = 0X04;

    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("size")
    @Expose
    private Long mSize;

    private CameraMedia.OriginBean origin;
    private CameraMedia.PlayBean play;
    private CameraMedia.OsdBean osd;
    @SerializedName("remark")
    @Expose
    private RemarkInfo remark;
    private int duration;
    /**
     * Starts at 0 until setOpenCvOperateLevel is called.
     */
    private int openCvOperateLevel = 0;
    private int videoRes;

    /**
     * Name list and size list are set separately; nothing here keeps their lengths equal.
     */
    private List<String> JpegAndDng_Name;
    private List<Long> JpegAndDng_SizeArr;


    /**
     * Like the JPEG/DNG pair, these two lists are independent setters with no length check.
     */
    private List<String> burst_Jpeg_subName;
    private List<Long> burst_Jpeg_SizeArr;    //连拍Jpeg 的size的集合

    public List<Long> getBurst_Jpeg_SizeArr() {
        return burst_Jpeg_SizeArr;
    }

    public void setBurst_Jpeg_SizeArr(List<Long> burst_Jpeg_SizeArr) {
        this.burst_Jpeg_SizeArr = burst_Jpeg_SizeArr;
    }

    public List<String> getBurst_Jpeg_subName() {
        return burst_Jpeg_subName;
    }

    public void setBurst_Jpeg_subName(List<String> burst_Jpeg_subName) {
        this.burst_Jpeg_subName = burst_Jpeg_subName;
    }

    /**
     * Public and mutable, so assigning it directly changes what getItemType reports after
     * construction.
     */
    public int Type;


    /**
     * Sole constructor; every item needs a type before anything else is set.
     */
    public RvGalleryDetailsEntity(int type) {
        Type = type;
    }

    @Override
    public int getItemType() {
        return Type;
    }

    public List<String> getJpegAndDng_Name() {
        return JpegAndDng_Name;
    }


    public void setJpegAndDng_Name(List<String> jpegAndDng_Name) {
        JpegAndDng_Name = jpegAndDng_Name;
    }


    public List<Long> getJpegAndDng_SizeArr() {
        return JpegAndDng_SizeArr;
    }

    public void setJpegAndDng_SizeArr(List<Long> jpegAndDng_SizeArr) {
        JpegAndDng_SizeArr = jpegAndDng_SizeArr;
    }

    public int getVideoRes() {
        return videoRes;
    }

    public void setVideoRes(int videoRes) {
        this.videoRes = videoRes;
    }

    public CameraMedia.OsdBean getOsd() {
        return osd;
    }

    public void setOsd(CameraMedia.OsdBean osd) {
        this.osd = osd;
    }


    public int getOpenCvOperateLevel() {
        return openCvOperateLevel;
    }

    public void setOpenCvOperateLevel(int openCvOperateLevel) {
        this.openCvOperateLevel = openCvOperateLevel;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public CameraMedia.PlayBean getPlay() {
        return play;
    }

    public void setPlay(CameraMedia.PlayBean play) {
        this.play = play;
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Long getSize() {
        return mSize;
    }

    public void setSize(Long size) {
        mSize = size;
    }

    public CameraMedia.OriginBean getOrigin() {
        return origin;
    }

    public void setOrigin(CameraMedia.OriginBean origin) {
        this.origin = origin;
    }

    public RemarkInfo getRemark() {
        return remark;
    }

    public void setRemark(RemarkInfo remark) {
        this.remark = remark;
    }


}
