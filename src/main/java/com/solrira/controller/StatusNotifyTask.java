/*
 * Delivers one status message from an SppStreamReader to its update callback; showStatus posts it
 * through the reader's handler.
 */
package com.solrira.controller;

class StatusNotifyTask implements Runnable {
    public final SppDevice.SppStreamReader reader;
    public final int msgType;
    public final String message;

    public StatusNotifyTask(SppDevice.SppStreamReader reader, int msgType, String message) {
        this.reader = reader;
        this.msgType = msgType;
        this.message = message;
    }

    @Override
    public void run() {
        // Types 1, 3 and 4 call onMessage; type 2 calls onComplete then onMessage; any other type
        // does nothing. All three getters return the same listener.
        switch (msgType) {
            case 1:
            case 3:
                SppDevice.SppStreamReader.getNotifier(reader).onMessage(message);
                break;
            case 2:
                SppDevice.SppStreamReader.getSender(reader).onComplete(message);
                SppDevice.SppStreamReader.getReceiver(reader).onMessage(message);
                break;
            case 4:
                SppDevice.SppStreamReader.getReceiver(reader).onMessage(message);
                break;
        }
    }
}
