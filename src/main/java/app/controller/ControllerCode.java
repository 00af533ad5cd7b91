/*
 * Three integer constants, 101 to 103; the private constructor blocks any instance.
 */
package app.controller;

/**
 * 手柄设备 相关值常量
 */
public class ControllerCode {

    private ControllerCode() {
    }

    public static final int CODE_101 = 101;

    public static final int CODE_102 = 102;

    public static final int CODE_103 = 103;

}
