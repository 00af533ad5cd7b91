package barcode.detect;

import com.google.zxing.ResultPoint;

import bits.BitGrid;

import java.util.List;

/**
 * The matrix may be a rotated copy of the input; the points are in its coordinates.
 */
public final class BarcodeDetectionResult {

    private final BitGrid bitMatrix;
    private final List<ResultPoint[]> points;

    public BarcodeDetectionResult(BitGrid bitMatrix, List<ResultPoint[]> points) {
        this.bitMatrix = bitMatrix;
        this.points = points;
    }

    public BitGrid getBitMatrix() {
        return bitMatrix;
    }

    public List<ResultPoint[]> getPoints() {
        return points;
    }
}
