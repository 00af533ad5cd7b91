/*
 * Maps each docking-station command to an integer code, and fromCode does the reverse lookup.
 */
package com.evmedor.docking_station;

public enum MsgCmd {

    MSG_CMD_GET_OPRIGHT(0x03),
    MSG_CMD_GET_PERIPH_STATUS(0x04),
    MSG_CMD_POWER_ON(0x01),
    MSG_CMD_POWER_OFF(0x02),
    MSG_CMD_CONFIG_PERIPHES(0x07),
    MSG_CMD_GET_PERIPHES(0x08),
    MSG_CMD_SET_BAUDRATE(0x09),
    MSG_CMD_SET_PERIPH_OPSTATUS(0x05),
    MSG_CMD_GET_PERIPH_OPSTATUS(0x06),
    MSG_CMD_READY_UPGRADE(0x0A),
    MSG_CMD_UPGRADE_FILE(0x0B);

    /**
     * Constants are not declared in code order, so MSG_CMD_POWER_ON is 0x01 but third; use
     * getCode, never ordinal(), for the number.
     */
    private int code;

    MsgCmd(int code) {
        this.code = code;
    }

    /**
     * Scans values() in a line: fromCode(0x01) gives MSG_CMD_POWER_ON, and an unknown code such as
     * 0x0C gives null, which callers must check.
     */
    public static MsgCmd fromCode(int code) {
        for (MsgCmd cmd : values()) {
            if (cmd.getCode() == code) {
                return cmd;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
