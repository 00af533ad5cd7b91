/*
 * Callback contract for text or serializable object events; itself serializable.
 */
package com.evmedor.ifdive.utils;

import java.io.Serializable;

public interface DataListener extends Serializable {
    void onStringEvent(String msg);
    void onObjectEvent(Serializable msg);
}
