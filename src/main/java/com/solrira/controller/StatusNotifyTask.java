package com.solrira.controller;

class StatusNotifyTask implements Runnable {
    public final SppDevice.SppStreamReader listener;
    public final int msgType;
    public final String message;

    public StatusNotifyTask(SppDevice.SppStreamReader listener, int msgType, String message) {
        this.listener = listener;
        this.msgType = msgType;
        this.message = message;
    }

    @Override
    public void run() {
        switch (msgType) {
            case 1:
            case 3:
                SppDevice.SppStreamReader.getNotifier(listener).onMessage(message);
                break;
            case 2:
                SppDevice.SppStreamReader.getSender(listener).onComplete(message);
                SppDevice.SppStreamReader.getReceiver(listener).onMessage(message);
                break;
            case 4:
                SppDevice.SppStreamReader.getReceiver(listener).onMessage(message);
                break;
        }
    }
}
