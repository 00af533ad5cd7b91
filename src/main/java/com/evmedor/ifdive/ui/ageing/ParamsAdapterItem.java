/*
 * Immutable row value that can be written to a Parcel and rebuilt from one.
 */
package com.evmedor.ifdive.ui.ageing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the ageing readout: a parameter's name, its value as text and its MAV_PARAM_TYPE.
 * Parcelable, so the list can travel in the "ageing" extra.
 */
public class ParamsAdapterItem implements Parcelable {
    private final String nickname;
    private final String value;
    private final int type;

    public ParamsAdapterItem(String nickname, String value, int type) {
        this.nickname = nickname;
        this.value = value;
        this.type = type;
    }

    /**
     * Reads in the order writeToParcel writes, name then value then type; changing one order
     * without the other mixes up the fields.
     */
    protected ParamsAdapterItem(Parcel in) {
        this(in.readString(), in.readString(), in.readInt());
    }

    public String getNickname() {
        return nickname;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(value);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    /**
     * The platform uses this to rebuild items, and arrays of them, from a Parcel; Parcelable
     * requires this public static field named CREATOR.
     */
    public static final Creator<ParamsAdapterItem> CREATOR = new Creator<ParamsAdapterItem>() {
        @Override
        public ParamsAdapterItem createFromParcel(Parcel in) {
            return new ParamsAdapterItem(in);
        }

        @Override
        public ParamsAdapterItem[] newArray(int size) {
            return new ParamsAdapterItem[size];
        }
    };
}
