/*
 * Both static methods are native and take a count, x/y/z sample arrays, an iteration limit and an
 * rref array, returning a double array; calling either before its native library is loaded throws
 * UnsatisfiedLinkError.
 */
package com.evmedor.ifdive.sort;

// Native least-squares fits used for compass calibration.
public class JniCompassCal{


    public static native double[] doLSQFromJNI(int n, double[] x, double[] y,
                                               double[] z, int niter, double[] rref);

    public static native double[]  doLSQEllipsoidFromJNI(int n, double[]  solx, double[] soly, double[] solz,
                                                         int niter, double[] rref, double tol);

}
