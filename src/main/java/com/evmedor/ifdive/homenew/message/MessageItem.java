/*
 * Carries one notice: its priority, text and countdown in ticks, plus a handled flag the presenter
 * sets once the item is drawn.
 */
package com.evmedor.ifdive.homenew.message;

public class MessageItem
{
    /**
     * The default 4 and the empty text apply only to the no-argument constructor.
     */
    private int priority = 4;
    /**
     * Lowered once per presenter tick; -1 keeps it fixed.
     */
    private int countdown;
    private String text = "";
    private boolean handled;

    private String title;
    private String subtitle;

    public MessageItem(int priority, String msg, int countdown)
    {
        this.priority = priority;
        this.text = msg;
        this.countdown = countdown;
    }
    public int getPriority()
    {
        return priority;
    }
    public String getText()
    {
        return text;
    }
    public int getCountdown()
    {
        return countdown;
    }
    public boolean isHandled()
    {
        return handled;
    }
    public void setHandled(boolean handled)
    {
        this.handled = handled;
    }
    public void setCountdown(int countdown)
    {
        this.countdown = countdown;
    }

    public MessageItem(){}
}
