/*
 * Red, 5-pixel, round-capped, anti-aliased stroke paint that SparkLineView uses for its curve.
 * SparkLineView.setColor recolors it.
 */
package com.solrira.bluetooth_ble.sglle_upgrade;

import android.graphics.Paint;

class LinePaint extends Paint {
	public final SparkLineView owner;

	public LinePaint(SparkLineView sparkLineView) {
		super();
		owner = sparkLineView;

		this.setStyle(Paint.Style.STROKE);
		this.setStrokeCap(Paint.Cap.ROUND);
		this.setStrokeWidth(5f);
		this.setAntiAlias(true);
		this.setARGB(255, 255, 0, 0);
	}
}
