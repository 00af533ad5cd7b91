package stubs.drone;

import com.evmedor.ifdive.sort.JniCompassCal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plain stand-in for the native side of the compass fit (libcompass_Cal, not in the tree), as a
 * Robolectric shadow of JniCompassCal. Both fits are damped Gauss-Newton least squares over the
 * samples, seeded with the values the caller passes and returning as many values:
 * doLSQFromJNI fits a sphere {ofsX, ofsY, ofsZ, radius}, whose centre is minus the offsets;
 * doLSQEllipsoidFromJNI fits {ofs(3), diag(3)[, offdiag(3)]} to the given radius. The relative
 * RMS error of each fit goes back through CompassCalNewActivity.setErrorValue, as the native
 * library reports it. Every Robolectric run registers it (src/test/resources/robolectric.properties).
 */
@Implements(JniCompassCal.class)
public class ShadowJniCompassCal {
    private static final int ITERATIONS = 50;
    private static final String ERROR_RECEIVER =
            "com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew.CompassCalNewActivity";

    @Implementation
    public static double[] doLSQFromJNI(int n, double[] x, double[] y, double[] z, int niter, double[] rref) {
        return fit(n, x, y, z, rref, 0);
    }

    @Implementation
    public static double[] doLSQEllipsoidFromJNI(int n, double[] solx, double[] soly, double[] solz,
                                                 int niter, double[] rref, double tol) {
        return fit(n, solx, soly, solz, rref, tol);
    }

    /** radius 0: sphere model with the radius as 4th parameter; otherwise the ellipsoid model. */
    private static double[] fit(int n, double[] x, double[] y, double[] z, double[] seed, double radius) {
        double[] p = seed.clone();
        int m = p.length;
        double lambda = 1e-3;
        double cost = cost(n, x, y, z, p, radius);
        for (int it = 0; it < ITERATIONS; it++) {
            double[][] jtj = new double[m][m];
            double[] jtr = new double[m];
            for (int i = 0; i < n; i++) {
                double r = residual(x[i], y[i], z[i], p, radius);
                double[] j = new double[m];
                for (int k = 0; k < m; k++) {
                    double h = 1e-6 * Math.max(1, Math.abs(p[k]));
                    double saved = p[k];
                    p[k] = saved + h;
                    j[k] = (residual(x[i], y[i], z[i], p, radius) - r) / h;
                    p[k] = saved;
                }
                for (int a = 0; a < m; a++) {
                    jtr[a] += j[a] * r;
                    for (int b = 0; b < m; b++) {
                        jtj[a][b] += j[a] * j[b];
                    }
                }
            }
            for (int a = 0; a < m; a++) {
                jtj[a][a] *= 1 + lambda;
                jtr[a] = -jtr[a];
            }
            double[] step = solve(jtj, jtr);
            if (step == null) {
                break;
            }
            double[] next = p.clone();
            for (int k = 0; k < m; k++) {
                next[k] += step[k];
            }
            double nextCost = cost(n, x, y, z, next, radius);
            if (nextCost < cost) {
                p = next;
                cost = nextCost;
                lambda /= 10;
            } else {
                lambda *= 10;
            }
        }
        double scale = radius > 0 ? radius : (m > 3 ? Math.abs(p[3]) : 1);
        reportError(n == 0 || scale == 0 ? 99.0 : Math.sqrt(cost / n) / scale);
        return p;
    }

    /** The native library calls the static setErrorValue(double) back by name, as JNI does. */
    private static void reportError(double error) {
        try {
            Class.forName(ERROR_RECEIVER).getMethod("setErrorValue", double.class).invoke(null, error);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    private static double residual(double x, double y, double z, double[] p, double radius) {
        double vx = x + p[0];
        double vy = y + p[1];
        double vz = z + p[2];
        if (radius <= 0) {
            return p[3] - Math.sqrt(vx * vx + vy * vy + vz * vz);
        }
        double dx = p.length > 3 ? p[3] : 1, dy = p.length > 4 ? p[4] : 1, dz = p.length > 5 ? p[5] : 1;
        double ox = p.length > 6 ? p[6] : 0, oy = p.length > 7 ? p[7] : 0, oz = p.length > 8 ? p[8] : 0;
        double cx = dx * vx + ox * vy + oy * vz;
        double cy = ox * vx + dy * vy + oz * vz;
        double cz = oy * vx + oz * vy + dz * vz;
        return radius - Math.sqrt(cx * cx + cy * cy + cz * cz);
    }

    private static double cost(int n, double[] x, double[] y, double[] z, double[] p, double radius) {
        double sum = 0;
        for (int i = 0; i < n; i++) {
            double r = residual(x[i], y[i], z[i], p, radius);
            sum += r * r;
        }
        return sum;
    }

    /** Gaussian elimination with partial pivoting; null when the system is singular. */
    private static double[] solve(double[][] a, double[] b) {
        int m = b.length;
        for (int c = 0; c < m; c++) {
            int pivot = c;
            for (int r = c + 1; r < m; r++) {
                if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) {
                    pivot = r;
                }
            }
            if (Math.abs(a[pivot][c]) < 1e-12) {
                return null;
            }
            double[] row = a[c]; a[c] = a[pivot]; a[pivot] = row;
            double t = b[c]; b[c] = b[pivot]; b[pivot] = t;
            for (int r = c + 1; r < m; r++) {
                double f = a[r][c] / a[c][c];
                for (int k = c; k < m; k++) {
                    a[r][k] -= f * a[c][k];
                }
                b[r] -= f * b[c];
            }
        }
        double[] s = new double[m];
        for (int r = m - 1; r >= 0; r--) {
            double v = b[r];
            for (int k = r + 1; k < m; k++) {
                v -= a[r][k] * s[k];
            }
            s[r] = v / a[r][r];
        }
        return s;
    }
}
