package com.google.zxing.multi.qrcode.detector;

import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * This class attempts to find finder patterns in a QR Code. Finder patterns are the square
 * markers at three corners of a QR Code.
 *
 * In contrast to {@link FinderPatternFinder}, this class will return an array of all possible
 * QR code locations in the image.
 *
 * Use the TRY_HARDER hint to ask for a more thorough detection.
 */
final class MultiFinderPatternFinder extends FinderPatternFinder {

  private static final float MAX_MODULE_COUNT_PER_EDGE = 180;
  private static final float MIN_MODULE_COUNT_PER_EDGE = 9;
  /**
   * Cutoff point for determining if two finder patterns might belong
   * to the same code if they differ less than DIFF_MODSIZE_CUTOFF_PERCENT percent in their
   * estimated modules sizes.
   */
  private static final float DIFF_MODSIZE_CUTOFF_PERCENT = 0.05f;
  /**
   * Cutoff point for determining if two finder patterns might belong
   * to the same code if they differ less than DIFF_MODSIZE_CUTOFF pixels/module in their
   * estimated modules sizes.
   */
  private static final float DIFF_MODSIZE_CUTOFF = 0.5f;

  private static final FinderPatternInfo[] EMPTY_RESULT_ARRAY = new FinderPatternInfo[0];

  public static final class ModuleSizeComparator implements Comparator<FinderPattern>, Serializable {
    private ModuleSizeComparator() {
    }

    @Override
    public int compare(FinderPattern center1, FinderPattern center2) {
      double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
      return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
    }
  }

  /**
   * Creates a finder that will search the image for three finder patterns.
   *
   * @param image image to search
   */
  public MultiFinderPatternFinder(BitMatrix image) {
    super(image);
  }

  public MultiFinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
    super(image, resultPointCallback);
  }

  /**
   * @return all triplets of {@link FinderPattern}s whose module sizes are close to each other
   *         and whose mutual distances form a plausible square QR Code corner
   * @throws NotFoundException if fewer than 3 finder patterns or no such triplet exist
   */
  private FinderPattern[][] findCandidateTriplets() throws NotFoundException {
    List possibleCenters = getPossibleCenters();
    int size = possibleCenters.size();
    if (size < 3) {
      // Couldn't find enough finder patterns
      throw NotFoundException.getNotFoundInstance();
    }

    if (size == 3) {
      return new FinderPattern[][] { { (FinderPattern) possibleCenters.get(0), (FinderPattern) possibleCenters.get(1), (FinderPattern) possibleCenters.get(2) } };
    }

    // Sort by estimated module size, largest first
    Collections.sort(possibleCenters, new ModuleSizeComparator());

    List result = new ArrayList();

    /*
     * Now that they're sorted by module size, pick triplets whose neighbouring
     * module sizes are close to each other
     */
    for (int i = 0; i < (size - 2); i++) {
      FinderPattern firstCenter = (FinderPattern) possibleCenters.get(i);
      if (firstCenter == null) {
    	continue;
      }
      for (int j = i + 1; j < (size - 1); j++) {
    	FinderPattern secondCenter = (FinderPattern) possibleCenters.get(j);
        if (secondCenter == null) {
      	  continue;
        }
        float diffSize = (firstCenter.getEstimatedModuleSize() - secondCenter.getEstimatedModuleSize())
            / Math.min(firstCenter.getEstimatedModuleSize(), secondCenter.getEstimatedModuleSize());
        if (Math.abs(firstCenter.getEstimatedModuleSize() - secondCenter.getEstimatedModuleSize()) > DIFF_MODSIZE_CUTOFF
            && diffSize >= DIFF_MODSIZE_CUTOFF_PERCENT) {
          // break, since elements are ordered by the module size deviation there cannot be
          // any more interesting elements for the given firstCenter
          break;
        }
        for (int k = j + 1; k < size; k++) {
          FinderPattern thirdCenter = (FinderPattern) possibleCenters.get(k);
          if (thirdCenter == null) {
        	continue;
          }
          float diffSize1 = (secondCenter.getEstimatedModuleSize() - thirdCenter.getEstimatedModuleSize())
              / Math.min(secondCenter.getEstimatedModuleSize(), thirdCenter.getEstimatedModuleSize());
          if (Math.abs(secondCenter.getEstimatedModuleSize() - thirdCenter.getEstimatedModuleSize()) > DIFF_MODSIZE_CUTOFF
              && diffSize1 >= DIFF_MODSIZE_CUTOFF_PERCENT) {
            // break, since elements are ordered by the module size deviation there cannot be
            // any more interesting elements for the given firstCenter and secondCenter
            break;
          }

          FinderPattern[] test = new FinderPattern[] { firstCenter,secondCenter,thirdCenter };

          // Order the three patterns and measure the sides of their triangle
          ResultPoint.orderBestPatterns(test);
          FinderPatternInfo info = new FinderPatternInfo(test);

          float dA = ResultPoint.distance(info.getTopLeft(), info.a());
          float dC = ResultPoint.distance(info.c(), info.a());
          float dB = ResultPoint.distance(info.getTopLeft(), info.c());

          // Check the sizes
          float estimatedModuleCount = (dA + dB) / (firstCenter.getEstimatedModuleSize() * 2.0f);
          if (estimatedModuleCount > MAX_MODULE_COUNT_PER_EDGE
        	  || estimatedModuleCount < MIN_MODULE_COUNT_PER_EDGE) {
        	continue;
          }

          // Calculate the difference of the edge lengths in percent
          float vA = Math.abs((dA-dB)/Math.min(dA,dB));
          if (vA >= 0.1f) {
            continue;
          }

          // Calculate the diagonal length by assuming a 90° angle at topleft
          float dCpy = (float) Math.sqrt(dA * dA + dB * dB);
          // Compare to the real distance in %
          float vB = Math.abs((dC-dCpy)/Math.min(dC,dCpy));
          if (vB >= 0.1f) {
        	continue;
          }

          // All tests passed!
          result.add(test);
        }
      }
    }

    if (result.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    }

    return (FinderPattern[][]) result
        .toArray(new FinderPattern[result.size()][]);
  }

  /**
   * @return a {@link FinderPatternInfo} for every candidate triplet of finder patterns
   *         found in the image
   * @throws NotFoundException if no candidate triplet is found
   */
  public FinderPatternInfo[] findMulti(Map<DecodeHintType, ?> hints) throws NotFoundException {
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    boolean pureBarcode = hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE);
    BitMatrix image = getImage();
    int maxI = image.getHeight();
    int maxJ = image.getWidth();
    int iSkip = (int) (maxI / 228.0f * 3);
    if (iSkip < 3 || tryHarder) {
      iSkip = 3;
    }

    int[] stateCount = new int[5];
    for (int i = iSkip - 1; i < maxI; i += iSkip) {
      // Get a row of black/white values
      stateCount[0] = 0;
      stateCount[1] = 0;
      stateCount[2] = 0;
      stateCount[3] = 0;
      stateCount[4] = 0;
      int currentState = 0;
      for (int j = 0; j < maxJ; j++) {
        if (image.get(j, i)) {
          // Black pixel
          if ((currentState & 1) == 1) { // Counting white pixels

            currentState++;
          }
          stateCount[currentState]++;
        } else { // White pixel
          if ((currentState & 1) == 0) { // Counting black pixels
            if (currentState == 4) { // A winner?
              if (FinderPatternFinder.foundPatternCross(stateCount) 
            		  && handlePossibleCenter(stateCount, i, j, pureBarcode)) { // Yes

                // Clear state to start looking again
                currentState = 0;
                stateCount[0] = 0;
                stateCount[1] = 0;
                stateCount[2] = 0;
                stateCount[3] = 0;
                stateCount[4] = 0;
              } else { // No, shift counts back by two
                stateCount[0] = stateCount[2];
                stateCount[1] = stateCount[3];
                stateCount[2] = stateCount[4];
                stateCount[3] = 1;
                stateCount[4] = 0;
                currentState = 3;
              }
            } else { // Counting white pixels
              stateCount[++currentState]++;
            }
          } else { // Counting white pixels
            stateCount[currentState]++;
          }
        }
      }
      if (FinderPatternFinder.foundPatternCross(stateCount)) {
        handlePossibleCenter(stateCount, i, maxJ, pureBarcode);
      }
    }

    FinderPattern[][] tripletArray = findCandidateTriplets();
    List info = new ArrayList();
    for (FinderPattern[] trip : tripletArray) {
      ResultPoint.orderBestPatterns(trip);
      info.add(new FinderPatternInfo(trip));
    }
    if (info.isEmpty()) {
      return EMPTY_RESULT_ARRAY;
    }
    FinderPatternInfo[] tripletInfoArray = (FinderPatternInfo[]) info.toArray(new FinderPatternInfo[info.size()]);
    return tripletInfoArray;
  }

}
