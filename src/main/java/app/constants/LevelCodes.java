/*
 * Names the three int values 0, 1 and 2 as constants.
 */
package app.constants;

public class LevelCodes {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
}
