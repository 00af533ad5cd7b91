/*
 * Final class whose only member is a private constructor, so it can be neither instantiated nor
 * subclassed.
 */
package com.fenritro.gnss;

/**
 * Gnss辅助方法
 */
public final class GnssUtils {
	private GnssUtils() {
	}
}
