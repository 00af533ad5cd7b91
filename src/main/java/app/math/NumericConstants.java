package app.math;

public interface NumericConstants {

  /**
   * Minimum value of an integer.
   */
  int MIN_INT = Integer.MIN_VALUE;
  /**
   * Numeric constant three.
   */
  int THREE = 3;
}
