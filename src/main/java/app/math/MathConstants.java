/*
 * Groups angle conversion factors and fractions of pi as double constants.
 */
package app.math;

public interface MathConstants {

  double DEG_TO_RAD = 0.017453292519943295D;
  double RAD_TO_DEG = 57.29577951308232D;
  double PI = Math.PI;
  double HALF_PI = Math.PI / 2.0D;
  double QUARTER_PI = Math.PI / 4.0D;
}
