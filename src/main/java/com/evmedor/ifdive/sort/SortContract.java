/*
 * Pairs a home view that shows string-resource messages and receives its presenter with a
 * presenter that can toggle the camera's 5G capacity.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.common.CameraApi;
import com.evmedor.ifdive.base.BaseCallback;

public interface SortContract {

    interface HomeView extends BaseCallback<Presenter> {
        void showMessage(int msg);
    }

    interface Presenter {

        void onViewReady();

        void setFiveGEnabled(CameraApi connectionClient, boolean isGtMin);
    }
}
