/*
 * Opaque red, anti-aliased fill paint that SparkLineView uses for the inner 7-pixel dot of each
 * point.
 */
package com.solrira.bluetooth_ble.sglle_upgrade;

import android.graphics.Paint;

class DotPaint extends Paint {
	public final SparkLineView owner;

	public DotPaint(SparkLineView sparkLineView) {
		super();
		owner = sparkLineView;

		this.setARGB(255, 255, 0, 0);
		this.setStyle(Paint.Style.FILL);
		this.setAntiAlias(true);
	}
}
