/*
 * Pairs the bit matrix that was searched with the corner-point arrays found in it, so callers read
 * points against the same matrix, which may be a rotated copy.
 */
package barcode.detect;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class BarcodeDetectionResult {

    private final BitMatrix bitMatrix;
    private final List<ResultPoint[]> points;

    public BarcodeDetectionResult(BitMatrix bitMatrix, List<ResultPoint[]> points) {
        this.bitMatrix = bitMatrix;
        this.points = points;
    }

    public BitMatrix getBitMatrix() {
        return bitMatrix;
    }

    public List<ResultPoint[]> getPoints() {
        return points;
    }
}
