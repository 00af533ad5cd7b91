// Stand-in for the native photo auto-colour library (libJniImageOperate), which is not in the
// tree and cannot load on this host: the picture is left as it is.
package com.evmedor.ifdive.sort.media;

public class JniImageOperate {

    /**
     * Would correct colour and haze of the OpenCV matrix at matAddr in place.
     */
    public static void AutoColorDefog(long matAddr, int mode) {
    }
}
