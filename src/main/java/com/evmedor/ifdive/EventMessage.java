/*
 * Pairs a string tag with an optional payload of type T; the one-argument constructor leaves data
 * null.
 */
package com.evmedor.ifdive;

public class EventMessage<T> {
    private T data;
    private String tag = "";

    public EventMessage(String tag) {
        this(tag, null);
    }

    public T getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }

    public EventMessage(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }
}
