/*
 * Finds every QR Code in a binary image. A MultiFinderPatternFinder collects all plausible
 * finder-pattern triplets, and each triplet goes through the inherited processFinderPatternInfo to
 * become a DetectorResult. Triplets that fail that step with a ReaderException are dropped, so the
 * returned array can be shorter than the triplet array, or empty.
 */
package com.google.zxing.multi.qrcode.detector;

import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class MultiQRCodeDetector extends Detector {

  private static final DetectorResult[] EMPTY_RESULT_ARRAY = new DetectorResult[0];

  public MultiQRCodeDetector(BitMatrix image) {
    super(image);
  }

  public DetectorResult[] detectMulti(Map hints) throws NotFoundException {
    BitMatrix image = getImage();
    // The optional callback from the hints is handed to the finder; with no hints it stays null.
    ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
    MultiFinderPatternFinder finder = new MultiFinderPatternFinder(image, resultPointCallback);
    FinderPatternInfo[] infos = finder.findMulti(hints);

    // An empty finder result becomes NotFoundException, whereas an empty list after processing
    // below is returned as an empty array.
    if (infos.length == 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    List result = new ArrayList();
    for (FinderPatternInfo info : infos) {
      try {
        result.add(processFinderPatternInfo(info));
      } catch (ReaderException re) {
        // ignore
      }
    }
    if (result.isEmpty()) {
      return EMPTY_RESULT_ARRAY;
    } else {
      return (DetectorResult[]) result.toArray(new DetectorResult[result.size()]);
    }
  }

}
