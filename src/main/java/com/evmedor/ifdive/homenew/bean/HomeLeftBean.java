/*
 * Holds one left-menu entry: a fixed id and a mutable state that HomeLeftAdapter shows as lit when
 * it equals 1.
 */
package com.evmedor.ifdive.homenew.bean;

/**
 * One left-menu entry and its state (0 off, 1 on).
 */
public class HomeLeftBean {
    private final HOME_LEFT id;
    private int state;

    public HomeLeftBean(HOME_LEFT id, int state) {
        this.id = id;
        this.state = state;
    }

    public HOME_LEFT getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
