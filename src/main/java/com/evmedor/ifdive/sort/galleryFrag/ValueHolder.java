/*
 * A mutable holder for a name, an enabled flag, an index, a count, a type code, an arbitrary
 * payload and a timestamp. All of these are public fields with matching accessors. Each
 * constructor sets at most one field, and the rest keep their Java defaults: false, 0 or null.
 */
package com.evmedor.ifdive.sort.galleryFrag;

public class ValueHolder {

    public ValueHolder(String name) {
        this.name = name;
    }
    public String name;


    public boolean enabled;
    public int index;
    public int count;
    public int type;
    public Object payload;
    public long timestamp;
    public ValueHolder() {

    }



    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    /**
     * Nothing here sets the timestamp except direct writes to the public field, since it has no
     * setter.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public ValueHolder(int type) {
        this.type = type;
    }
}
