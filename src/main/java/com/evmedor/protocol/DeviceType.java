/*
 * Enumerates device kinds with the integer type codes that identify them. ORTHER's 0xFFFFFFFF is
 * -1 as a Java int, and the known kinds use 0x00 to 0x02 and 0x10 to 0x1F.
 */
package com.evmedor.protocol;

/**
 * Description :设备类型
 */
public enum DeviceType {
    ORTHER(0xFFFFFFFF),// 未知
    F1RELAY(0x00000000),
    F1SEARCHING_UNIT(0x00000001),
    APP(0x00000002),
    DOCKING(0x00000010),// 充电坞
    M2P200(0x00000011),
    HAND_SHANK(0x00000012),//手办
    USBL(0x00000013), //水声
    SWITCH_B0X(0x00000014),
    DORY_ROV(0x00000015),
    OCTOPUS_CAMERA(0x00000016),
    OCTOPUS_DRONE(0x00000017),
    MINI(0x00000018),
    M2_PRO(0x00000019),
    M2P100(0x0000001A),
    MINIS(0x0000001B),
    CM600(0x0000001C),
    CONTROL_CONSOLE(0x0000001D),//遥控器
    TOUCH_SCREEN_REMOTE(0x0000001E),
    SPSS(0x0000001F),

    ;

    /**
     * @param type 设备类型码
     */
    DeviceType(int type) {
        this.code = type;
    }

    /**
     * 返回设备类型码
     *
     * @return 设备类型码
     */
    public final int getCode() {
        return this.code;
    }

    private final int code;
}
