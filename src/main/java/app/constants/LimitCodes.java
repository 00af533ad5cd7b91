/*
 * Names the int values 0, 1, 255 and 256 as constants.
 */
package app.constants;

public class LimitCodes {

    public static final int VALUE_0 = 0;

    public static final int VALUE_1 = 1;

    public static final int VALUE_255 = 255;

    public static final int VALUE_256 = 256;

}
