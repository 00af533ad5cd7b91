/*
 * Mutable holder for one burst-shot JPEG. It keeps that JPEG's name and size, a camera origin
 * record and a remark record, each set and read through plain accessors.
 */
package com.evmedor.ifdive.data.common.bean;

import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.db.model.RemarkInfo;

public class RvGalleryDetBurstEntity {

    private String burstJpegName;
    /**
     * Boxed Long, so an unset size is null rather than 0 and unboxing it would throw.
     */
    private Long burstJpegSize;
    private CameraMedia.OriginBean origin;
    private RemarkInfo remark;


    public String getBurstJpegName() {
        return burstJpegName;
    }

    public Long getBurstJpegSize() {
        return burstJpegSize;
    }

    public CameraMedia.OriginBean getOrigin() {
        return origin;
    }

    public RemarkInfo getRemark() {
        return remark;
    }

    public void setBurstJpegName(String burstJpegName) {
        this.burstJpegName = burstJpegName;
    }

    public void setBurstJpegSize(Long burstJpegSize) {
        this.burstJpegSize = burstJpegSize;
    }

    public void setOrigin(CameraMedia.OriginBean origin) {
        this.origin = origin;
    }

    public void setRemark(RemarkInfo remark) {
        this.remark = remark;
    }
}
