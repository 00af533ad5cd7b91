/*
 * Declares an empty class in the attitude package, holding no fields or methods.
 */
package com.evmedor.ifdive.home.attitude;

public class AttitudeModule {
}
