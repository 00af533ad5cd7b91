/*
 * Body sent by HandleKeyManager.setHandleKey: an operate code, an id, and one key mapping under
 * "keyvalues" whose layout matches HandleKeyResponse.HandleKeyItem. Gson writes each field under
 * its SerializedName, so an int that was never set goes out as 0. On a successful write the
 * manager passes this object's toString text to the listener, so that text is what callers receive
 * as the result.
 */
package com.evmedor.ifdive.data.rc3handle;

import com.google.gson.annotations.SerializedName;

public class SetHandleKeyRequest {

    /**
     * operate and id change only through their setters, and nothing here checks their values.
     */
    @SerializedName("operate")
    private int operate;

    @SerializedName("id")
    private int id;

    /**
     * With a Gson that keeps its default of not serialising nulls, a null keyValues is left out of
     * the JSON instead of being sent as null.
     */
    @SerializedName("keyvalues")
    private HandleKeyValue keyValues;

    public static class HandleKeyValue {
        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private int id;
        @SerializedName("enable")
        private int enable;
        /**
         * value0 through value11 map in order to keys "0" through "11"; for example setValue3(7)
         * sends "3":7.
         */
        @SerializedName("0")
        private int value0;
        @SerializedName("1")
        private int value1;
        @SerializedName("2")
        private int value2;
        @SerializedName("3")
        private int value3;
        @SerializedName("4")
        private int value4;
        @SerializedName("5")
        private int value5;
        @SerializedName("6")
        private int value6;
        @SerializedName("7")
        private int value7;
        @SerializedName("8")
        private int value8;
        @SerializedName("9")
        private int value9;
        @SerializedName("10")
        private int value10;
        @SerializedName("11")
        private int value11;

        /**
         * Accessors follow in no fixed order, and each touches only its own field with no range
         * check.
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
         * Prints as "KeyvaluesDTO{...}" with slots labelled "_$0" to "_$11"; this text is nested
         * inside the outer toString reported on success.
         */
        @Override
        public String toString() {
            return "KeyvaluesDTO{" +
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

    public int getId() {
        return id;
    }

    /**
     * Returns the held object itself, so edits made through it change what a later send contains.
     */
    public HandleKeyValue getKeyValues() {
        return keyValues;
    }

    public int getOperate() {
        return operate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyValues(HandleKeyValue keyValues) {
        this.keyValues = keyValues;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    /**
     * For example, operate 1, id 2 and no key values give "SetHandleKeyBean{operate=1, id=2,
     * keyvalues=null}".
     */
    @Override
    public String toString() {
        return "SetHandleKeyBean{" +
                "operate=" + operate +
                ", id=" + id +
                ", keyvalues=" + keyValues +
                '}';
    }
}
