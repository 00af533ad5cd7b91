/*
 * A HandJoyMouseController variant reporting type 3 and an empty extra; ConnectTask uses it for
 * connType values other than 1, 2 and 4.
 */
package com.solrira.controller;

public class SppDeviceType3 extends HandJoyMouseController {

    public SppDeviceType3(SocketHolder socketInfo, String name, int controllerId) {
        super(socketInfo, name, controllerId);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getExtra() {
        return "";
    }

}
