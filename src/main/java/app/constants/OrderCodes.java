/*
 * Names the int values 1, 2 and 3 as constants; there is no zero.
 */
package app.constants;

public class OrderCodes {
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
}
