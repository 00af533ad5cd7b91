/*
 * Event carried on EventBus for the message view; a no-argument instance has empty text and
 * signals a hide.
 */
package com.evmedor.ifdive.utils.widgets.message;

public class MessageInfo {
    private static final long DEFAULT_DELAY = 5000L;
    private int type = 4;
    private String text = "";

    public MessageInfo() {
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * Null text counts as non-empty, since only the empty string matches.
     */
    public boolean isEmpty() {
        return "".equals(text);
    }

    public MessageInfo(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public long getDelay() {
        return DEFAULT_DELAY;
    }
}
