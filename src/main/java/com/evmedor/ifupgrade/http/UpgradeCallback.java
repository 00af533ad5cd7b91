package com.evmedor.ifupgrade.http;

public interface UpgradeCallback {

}
