/*
 * Reports the outcome of a geocoding request: either the parsed result or a failure.
 */
package com.evmedor.ifdive.usbl;

import bean.GeocodingBean;

public interface GeocodeCallback {
    void onSuccess(GeocodingBean bean);

    void onFailure();
}
