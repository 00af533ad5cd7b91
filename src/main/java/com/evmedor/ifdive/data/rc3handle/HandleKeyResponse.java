/*
 * Gson model of the key mapping response: a list under "handlekey", each entry holding a name, an
 * id, an enable int and twelve integer slots keyed "0" to "11" in the JSON.
 * HandleKeyManager.loadHandleKey hands the parsed object to its listener unchanged. toString
 * labels entries "HandlekeyDTO" and slots "_$0" to "_$11", which is the form that appears wherever
 * these objects are printed.
 */
package com.evmedor.ifdive.data.rc3handle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HandleKeyResponse implements Serializable {

    @Expose
    @SerializedName("handlekey")
    private List<HandleKeyItem> handleKeys;

    /**
     * Mirrors SetHandleKeyRequest.HandleKeyValue field for field, so a fetched entry can be copied
     * into a write request slot by slot.
     */
    public static class HandleKeyItem {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("enable")
        private int enable;
        /**
         * The JSON keys are bare digits, which cannot be Java names, so SerializedName maps "0" to
         * value0 and so on up to "11" to value11. Absent keys keep the int default of 0, so a 0
         * cannot tell a sent zero from a missing key.
         */
        @Expose
        @SerializedName("0")
        private int value0;
        @Expose
        @SerializedName("1")
        private int value1;
        @Expose
        @SerializedName("2")
        private int value2;
        @Expose
        @SerializedName("3")
        private int value3;
        @Expose
        @SerializedName("4")
        private int value4;
        @Expose
        @SerializedName("5")
        private int value5;
        @Expose
        @SerializedName("6")
        private int value6;
        @Expose
        @SerializedName("7")
        private int value7;
        @Expose
        @SerializedName("8")
        private int value8;
        @Expose
        @SerializedName("9")
        private int value9;
        @Expose
        @SerializedName("10")
        private int value10;
        @Expose
        @SerializedName("11")
        private int value11;

        /**
         * Plain accessors follow in no fixed order; each reads or writes exactly one field with no
         * checks, so any int, negative ones included, is accepted.
         */
        public void setValue6(int value6) {
            this.value6 = value6;
        }

        public void setValue7(int value7) {
            this.value7 = value7;
        }

        public void setValue8(int value8) {
            this.value8 = value8;
        }

        public void setValue9(int value9) {
            this.value9 = value9;
        }

        public int getEnable() {
            return enable;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getValue0() {
            return value0;
        }

        public int getValue1() {
            return value1;
        }

        public int getValue10() {
            return value10;
        }

        public int getValue11() {
            return value11;
        }

        public int getValue2() {
            return value2;
        }

        public int getValue3() {
            return value3;
        }

        public int getValue4() {
            return value4;
        }

        public int getValue5() {
            return value5;
        }

        public int getValue6() {
            return value6;
        }

        public int getValue7() {
            return value7;
        }

        public int getValue8() {
            return value8;
        }

        public int getValue9() {
            return value9;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue0(int value0) {
            this.value0 = value0;
        }

        public void setValue1(int value1) {
            this.value1 = value1;
        }

        /**
         * Lists all fifteen fields in declaration order; a null name prints as name='null'.
         */
        @Override
        public String toString() {
            return "HandlekeyDTO{" +
                    "name='" + name + '\'' +
                    ", id=" + id +
                    ", enable=" + enable +
                    ", _$0=" + value0 +
                    ", _$1=" + value1 +
                    ", _$2=" + value2 +
                    ", _$3=" + value3 +
                    ", _$4=" + value4 +
                    ", _$5=" + value5 +
                    ", _$6=" + value6 +
                    ", _$7=" + value7 +
                    ", _$8=" + value8 +
                    ", _$9=" + value9 +
                    ", _$10=" + value10 +
                    ", _$11=" + value11 +
                    '}';
        }

        public void setValue10(int value10) {
            this.value10 = value10;
        }

        public void setValue11(int value11) {
            this.value11 = value11;
        }

        public void setValue2(int value2) {
            this.value2 = value2;
        }

        public void setValue3(int value3) {
            this.value3 = value3;
        }

        public void setValue4(int value4) {
            this.value4 = value4;
        }

        public void setValue5(int value5) {
            this.value5 = value5;
        }
    }

    /**
     * Returns the list held by this object, not a copy, so changes made by the caller show here.
     */
    public List<HandleKeyItem> getHandleKeys() {
        return handleKeys;
    }

    public void setHandleKeys(List<HandleKeyItem> handleKeys) {
        this.handleKeys = handleKeys;
    }

    /**
     * Entries print through HandleKeyItem.toString inside the list's brackets, as
     * "GetHandleKeyBean{handlekey=[HandlekeyDTO{...}]}"; a null list prints as handlekey=null.
     */
    @Override
    public String toString() {
        return "GetHandleKeyBean{" +
                "handlekey=" + handleKeys +
                '}';
    }
}
