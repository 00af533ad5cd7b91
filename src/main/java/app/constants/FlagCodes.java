/*
 * Gathers twelve named int constants, each equal to the number in its name, from 0 to 221, so all
 * fit in one unsigned byte.
 */
package app.constants;

public class FlagCodes {
    public static final int VALUE_0 = 0;
    public static final int VALUE_64 = 64;
    public static final int VALUE_66 = 66;
    public static final int VALUE_80 = 80;
    public static final int VALUE_88 = 88;
    public static final int VALUE_92 = 92;
    public static final int VALUE_192 = 192;
    public static final int VALUE_194 = 194;
    public static final int VALUE_208 = 208;
    public static final int VALUE_216 = 216;
    public static final int VALUE_220 = 220;
    public static final int VALUE_221 = 221;
}
