/*
 * Lists three device kinds, DEV_AP, DEV_ROV and DEV_PHONE, in that ordinal order.
 */
package com.evmedor.ifdive.centerlink;

public enum DeviceType {
    DEV_AP,DEV_ROV,DEV_PHONE
}
