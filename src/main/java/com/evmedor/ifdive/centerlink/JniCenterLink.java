/*
 * Connects the native center-link client to Java. Its native methods create, destroy and use the
 * client. Its callback methods pass events on to the stored presenter whenever that presenter is
 * not null.
 */
package com.evmedor.ifdive.centerlink;

import android.text.TextUtils;

import com.evmedor.ifdive.docking.bean.DockerBean;

public class JniCenterLink {

    public CenterLinkPresenter mPresenter;

    public JniCenterLink(CenterLinkPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The data argument is not used; only the change to connected is passed on.
     */
    public void onConnectedCallback(String data) {
        if (mPresenter != null) {
            mPresenter.notifyConnected();
        }
    }

    public void onDisConnectCallback() {
        if (mPresenter != null) {
            mPresenter.notifyDisconnected();
        }
    }

    public void onLinkFullCallBack() {
        //连接满
    }

    public void onRevAddressCallback(String address, int port) {
        if (mPresenter != null) {
            mPresenter.notifyAddressReceived(address, port);
        }
    }

    public void onRevByteMsgCallback(byte[] data) {
        if (mPresenter != null) {
            mPresenter.notifyByteMessage(data);
        }
    }

    /**
     * Null or empty strings stop here, so handleMessage never receives them.
     */
    public void onRevMsgCallback(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        new StringBuilder().append("原始数据:").append(jsonString);
        if (mPresenter != null) {
            mPresenter.handleMessage(jsonString);
        }
    }

    /**
     * Receives the presenter as well as the address and port.
     */
    public native long JNICreateCenterLinkClient(String address, int port, CenterLinkPresenter pre);

    public native long JNIDestroyCenterLinkClient();

    public native int JNIGetBean(DockerBean bean);

    public native void JNISendCenterLinkClient(String data, int size);

}
