/*
 * Names six int values, 0, 64, 128, 192, 255 and 256; the first four step by 64.
 */
package app.constants;

public class RangeCodes {
    public static final int VALUE_0 = 0;
    public static final int VALUE_64 = 64;
    public static final int VALUE_128 = 128;
    public static final int VALUE_192 = 192;
    public static final int VALUE_255 = 255;
    public static final int VALUE_256 = 256;
}
