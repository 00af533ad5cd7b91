/*
 * Opaque white, anti-aliased fill-and-stroke paint that SparkLineView draws as the 10-pixel ring
 * behind each dot.
 */
package com.solrira.bluetooth_ble.sglle_upgrade;

import android.graphics.Paint;

class HaloPaint extends Paint {
	public final SparkLineView owner;

	public HaloPaint(SparkLineView sparkLineView) {
		super();
		owner = sparkLineView;

		this.setARGB(255, 255, 255, 255);
		this.setStyle(Paint.Style.FILL_AND_STROKE);
		this.setAntiAlias(true);
	}
}
