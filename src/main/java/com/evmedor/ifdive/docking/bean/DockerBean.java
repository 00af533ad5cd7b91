/*
 * Holds a name and three int fields, exposed both as public fields and through getters and
 * setters.
 */
package com.evmedor.ifdive.docking.bean;

public class DockerBean {
    public String name;
    /**
     * A new bean has count, status and index at 0 and a null name until they are set.
     */
    public int count;
    public int status;
    public int index;

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public int getStatus() {
        return this.status;
    }

    public int getIndex() {
        return this.index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Slot is a non-static inner class, so it can only be created through a DockerBean instance,
     * as bean.new Slot().
     */
    public class Slot {
        public Slot() {
        }
    }
}
