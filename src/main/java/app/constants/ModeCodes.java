/*
 * Names the two int values 0 and 1 as constants.
 */
package app.constants;

public class ModeCodes {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
}
