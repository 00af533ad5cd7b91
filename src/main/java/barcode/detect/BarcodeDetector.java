/*
 * Locates barcodes in a binarized image by scanning rows for a start and a stop run-length
 * pattern, then following each pattern down the image to get corner points. detect takes the black
 * matrix and calls collectRows, retrying on a rotated copy; collectRows repeatedly calls
 * detectRowPoints, which runs findRowBoundaries once per pattern. findRowBoundaries probes rows
 * with findPatternRow, which scores candidate runs through computeVariance and reuses one scratch
 * counter array across calls.
 */
package barcode.detect;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BarcodeDetector {

    /**
     * Relative widths of alternating runs, the first counted run being black; findPatternRow
     * scales these to the measured total before comparing.
     */
    private static final int[] ROW_START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    private static final int[] ROW_STOP_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};
    /**
     * computeVariance limits: the average deviation per pixel must stay under 0.42, and each
     * single run within 0.8 of one unit width.
     */
    private static final float MAX_AVG_VARIANCE = 0.42f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.8f;
    /**
     * How many black pixels findPatternRow may back up over to the left of its starting x.
     */
    private static final int SKIP_LIMIT = 3;
    /**
     * Rows skipped between coarse scan attempts, and the gap added below found barcodes before
     * searching again.
     */
    private static final int ROW_STEP = 5;
    /**
     * Maximum pixel drift of either edge between one accepted row and the next while tracing
     * downward.
     */
    private static final int MODULE_TOLERANCE = 5;
    /**
     * Consecutive non-matching rows tolerated before the downward trace stops.
     */
    private static final int MAX_MISSES = 25;
    /**
     * Minimum row span a pattern must cover to be kept.
     */
    private static final int MIN_HEIGHT = 10;
    /**
     * Slots for the four boundary points in the eight-slot result: start pattern top-left,
     * top-right, bottom-left, bottom-right go to 0, 4, 1, 5; stop pattern ones go to 6, 2, 7, 3.
     * Slots 0 to 3 are thus the outer corners and 4 to 7 the inner edges.
     */
    private static final int[] LEFT_INDICES = {0, 4, 1, 5};
    private static final int[] RIGHT_INDICES = {6, 2, 7, 3};

    private BarcodeDetector() {
    }

    // Retries on a rotated copy of the matrix when nothing is found.
    public static BarcodeDetectionResult detect(
            BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean firstPass)
            throws NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        List<ResultPoint[]> rows = collectRows(firstPass, matrix);
        if (rows.isEmpty()) {
            // Rotating a clone leaves the matrix from getBlackMatrix untouched; the result holds
            // whichever matrix the points refer to.
            matrix = matrix.clone();
            matrix.rotate180();
            rows = collectRows(firstPass, matrix);
        }
        return new BarcodeDetectionResult(matrix, rows);
    }

    // Collects the corner points of each barcode found; stops after the first one unless firstPass is set.
    private static List<ResultPoint[]> collectRows(
            boolean firstPass, BitMatrix matrix) {
        List rows = new ArrayList<>();
        int x = 0;
        int y = 0;
        // True once a barcode has been added since the last row jump; a miss with it still false
        // ends the search.
        boolean skippedRows = false;
        while (y < matrix.getHeight()) {
            ResultPoint[] startPoints = detectRowPoints(matrix, y, x);
            // A miss means neither the start pattern (slot 0) nor the stop pattern (slot 3) was
            // found.
            if (startPoints[0] == null && startPoints[3] == null) {
                if (!skippedRows) {
                    break;
                }
                // Jumps below the lowest bottom corner of every barcode found so far, then adds
                // ROW_STEP, e.g. bottoms at 120 and 135 give a new y of 140 with x back at 0.
                for (ResultPoint[] row : (List<ResultPoint[]>) rows) {
                    if (row[1] != null) {
                        y = (int) Math.max(y, row[1].getY());
                    }
                    if (row[3] != null) {
                        y = Math.max(y, (int) row[3].getY());
                    }
                }
                skippedRows = false;
                x = 0;
                y += ROW_STEP;
                continue;
            }
            rows.add(startPoints);
            if (!firstPass) {
                break;
            }
            skippedRows = true;
            // On a hit, the next search starts on the same top row at the stop pattern's outer top
            // edge, or the start pattern's inner top edge when no stop pattern was found, so it
            // looks further right.
            if (startPoints[2] != null) {
                x = (int) startPoints[2].getX();
                y = (int) startPoints[2].getY();
            } else {
                x = (int) startPoints[4].getX();
                y = (int) startPoints[4].getY();
            }
        }
        return rows;
    }

    /**
     * Finds the start pattern first, then looks for the stop pattern beginning at the start
     * pattern's inner top edge (or at the given point if none), so the stop is sought to its
     * right. Slots stay null for any pattern not found.
     */
    private static ResultPoint[] detectRowPoints(
            BitMatrix matrix, int startY, int startX) {
        int maxY = matrix.getHeight();
        int maxX = matrix.getWidth();
        ResultPoint[] result = new ResultPoint[8];
        ResultPoint[] startBoundary =
                findRowBoundaries(
                        matrix, maxY, maxX, startY, startX,
                        ROW_START_PATTERN);
        copyPoints(result, startBoundary, LEFT_INDICES);
        int nextX = startX;
        int nextY = startY;
        if (result[4] != null) {
            nextX = (int) result[4].getX();
            nextY = (int) result[4].getY();
        }
        ResultPoint[] stopBoundary =
                findRowBoundaries(
                        matrix, maxY, maxX, nextY, nextX,
                        ROW_STOP_PATTERN);
        copyPoints(result, stopBoundary, RIGHT_INDICES);
        return result;
    }

    private static void copyPoints(
            ResultPoint[] result,
            ResultPoint[] point,
            int[] map) {
        for (int i = 0; i < map.length; i++) {
            result[map[i]] = point[i];
        }
    }

    // Finds the first and last rows where the pattern is seen; all points are cleared if the span is too short.
    private static ResultPoint[] findRowBoundaries(
            BitMatrix matrix,
            int maxY,
            int maxX,
            int startY,
            int startX,
            int[] pattern) {
        ResultPoint[] result =
                new ResultPoint[4];
        int[] errors = new int[pattern.length];
        int[] bestMatch = null;
        int foundY = 0;
        // Coarse scan every ROW_STEP rows; on the first hit it walks back up one row at a time
        // while the pattern still matches, so the top edge is exact despite the coarse step.
        for (int y = startY; y < maxY; y += ROW_STEP) {
            int[] edges =
                    findPatternRow(
                            matrix, startX, y, maxX, false, pattern,
                            errors);
            if (edges != null) {
                while (y > 0) {
                    y--;
                    int[] previousEdges =
                            findPatternRow(
                                    matrix, startX, y, maxX, false,
                                    pattern, errors);
                    if (previousEdges == null) {
                        y++;
                        break;
                    }
                    edges = previousEdges;
                }
                result[0] =
                        new ResultPoint(edges[0], y);
                result[1] =
                        new ResultPoint(edges[1], y);
                bestMatch = edges;
                foundY = y;
                break;
            }
        }
        // endY stays at 1 when nothing was found, which makes the height check below clear the
        // result.
        int endY = foundY + 1;
        if (bestMatch != null) {
            int lostRows = 0;
            // Each following row is searched from the last accepted left edge and accepted only if
            // both edges moved less than MODULE_TOLERANCE; misses just count up until more than
            // MAX_MISSES in a row.
            for (; endY < maxY; endY++) {
                int[] nextMatch =
                        findPatternRow(
                                matrix, bestMatch[0], endY, maxX, false,
                                pattern, errors);
                if (nextMatch != null &&
                        Math.abs(bestMatch[0] - nextMatch[0]) <
                                MODULE_TOLERANCE &&
                        Math.abs(bestMatch[1] - nextMatch[1]) <
                                MODULE_TOLERANCE) {
                    bestMatch = nextMatch;
                    lostRows = 0;
                } else if (lostRows > MAX_MISSES) {
                    break;
                } else {
                    lostRows++;
                }
            }
            // Backs off the trailing misses plus the final step: last match at row 100, misses on
            // rows 101 to 126 make lostRows 26, the loop stops at 127, and 127 - 27 gives 100.
            int lastRowIndex = endY - (lostRows + 1);
            result[2] =
                    new ResultPoint(bestMatch[0], lastRowIndex);
            result[3] =
                    new ResultPoint(bestMatch[1], lastRowIndex);
            endY = lastRowIndex;
        }
        // E.g. top at row 40 and last match at row 48 span 8 rows, under MIN_HEIGHT, so all four
        // points become null.
        if (endY - foundY < MIN_HEIGHT) {
            for (int i = 0; i < result.length; i++) {
                result[i] = null;
            }
        }
        return result;
    }

    // Returns the start and end x of the pattern in the given row, or null when it is not found.
    private static int[] findPatternRow(
            BitMatrix matrix,
            int originX,
            int originY,
            int maxX,
            boolean findWhite,
            int[] pattern,
            int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        int patternLength = pattern.length;
        int x = originX;
        int blackCount = 0;
        // Backs up at most SKIP_LIMIT pixels, so a start that lands inside a black run moves
        // toward that run's left edge.
        while (matrix.get(x, originY) && x > 0) {
            if (blackCount++ >= SKIP_LIMIT) {
                break;
            }
            x--;
        }
        int counterPosition = 0;
        int patternStart = x;
        int y = originY;
        // With findWhite false the first counter collects black pixels; the flag flips at each
        // color change so counters alternate black and white runs.
        boolean startedBlack = findWhite;
        while (x < maxX) {
            if (matrix.get(x, y) ^ startedBlack) {
                counters[counterPosition]++;
            } else {
                // With every counter filled, the window is scored; the returned end x is the first
                // pixel of the run after the pattern.
                if (counterPosition == patternLength - 1) {
                    float variance =
                            computeVariance(counters, pattern,
                                    MAX_INDIVIDUAL_VARIANCE);
                    if (variance < MAX_AVG_VARIANCE) {
                        return new int[]{
                                patternStart, x
                        };
                    }
                    // On failure the window slides by one black-white pair: patternStart moves
                    // past those two runs, the rest shift down two places, and counting resumes at
                    // the second-last counter, so the window again starts on a black run.
                    patternStart += counters[0] + counters[1];
                    int length = patternLength - 2;
                    System.arraycopy(counters, 2, counters, 0, length);
                    counters[length] = 0;
                    counters[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                startedBlack =
                        !startedBlack;
            }
            x++;
        }
        // The row may end inside the last run, so the final window is scored once more, ending at
        // the last scanned pixel.
        if (counterPosition == patternLength - 1) {
            float variance =
                    computeVariance(counters, pattern,
                            MAX_INDIVIDUAL_VARIANCE);
            if (variance < MAX_AVG_VARIANCE) {
                return new int[]{
                        patternStart, x - 1
                };
            }
        }
        return null;
    }

    // Average deviation of the run lengths from the scaled pattern; infinity if any single run is too far off.
    private static float computeVariance(
            int[] counters,
            int[] pattern,
            float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Fewer pixels than pattern units would make a unit narrower than one pixel, so such runs
        // are rejected.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // E.g. pattern sum 17 against runs 16,2,2,2,2,2,2,6 (34 pixels) gives a unit of 2 and a
        // per-run limit of 1.6; those runs deviate 0, but 18 and 4 in the first and last slots
        // would deviate 2 and return infinity.
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern
                    ? counter - scaledPattern
                    : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by the pixel total makes the score a deviation per pixel, compared against
        // MAX_AVG_VARIANCE by the caller.
        return totalVariance / total;
    }
}
