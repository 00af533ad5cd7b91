/*
 * Delivers one FirmwareUploader status line to the uploader's Callback, choosing the call by
 * severity. Levels 1, 3 and 4 go to onMessage, and level 2 goes to onProgress and then onMessage;
 * any other level is dropped. All three getters return the same listener.
 */
package com.solrira.controller;

class LogTask implements Runnable {
    public final BleDeviceController.FirmwareUploader owner;
    public final int level;
    public final String message;

    public LogTask(BleDeviceController.FirmwareUploader owner, int level, String message) {
        this.owner = owner;
        this.level = level;
        this.message = message;
    }

    @Override
    public void run() {
        switch(this.level) {
            case 1:
            case 3:
                BleDeviceController.FirmwareUploader.getLogger(this.owner).onMessage(this.message);
                break;
            case 2:
                BleDeviceController.FirmwareUploader.getProgressCallback(this.owner).onProgress(this.message);
                BleDeviceController.FirmwareUploader.getCompletionCallback(this.owner).onMessage(this.message);
                break;
            case 4:
                BleDeviceController.FirmwareUploader.getCompletionCallback(this.owner).onMessage(this.message);
        }

    }
}
