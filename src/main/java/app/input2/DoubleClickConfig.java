/*
 * Holds a double-click interval that starts at 200. setDoubleClickTime stores the new value,
 * pushes it to the click handler of each element that ListUtils.partition returns over
 * BluetoothController's device copy, and then logs it.
 */
package app.input2;

import android.content.Context;

import bluetooth.Log2;

import com.solrira.controller.BluetoothController;
import com.solrira.controller.GamepadController;

import java.util.Iterator;

import bluetooth2.ListUtils;

public class DoubleClickConfig {

    private int doubleClickTime;

    public DoubleClickConfig(Context context) {
        doubleClickTime = 200;
    }

    public int getDoubleClickTime() { return doubleClickTime; }

    public void setDoubleClickTime(int time) {
        this.doubleClickTime = time;
        Iterator iterator = ListUtils.partition(BluetoothController.getInstance().copyDevices(), 4).iterator();

        while(iterator.hasNext()) {
            // Each element is cast to GamepadController; an element of any other type throws
            // ClassCastException.
            GamepadController controller = (GamepadController)iterator.next();
            controller.getClickHandler().setDoubleClickInterval(time);
        }

        Log2.i("set double click time:" + time);
    }

}
