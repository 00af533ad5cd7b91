/*
 * Runs FirmwareUploader.sendFrames on the uploader's executor thread, which writes the data in
 * 20-byte chunks and waits 30 ms before each chunk.
 */
package com.solrira.controller;

class FrameWriteTask implements Runnable {
    public final BleDeviceController.FirmwareUploader owner;
    public final byte[] data;
    public final String tag;

    public FrameWriteTask(BleDeviceController.FirmwareUploader owner, byte[] data, String tag) {
        this.owner = owner;
        this.data  = data;
        this.tag   = tag;
    }

    @Override
    public void run() {
        owner.sendFrames(data, tag, 30);
    }
}
