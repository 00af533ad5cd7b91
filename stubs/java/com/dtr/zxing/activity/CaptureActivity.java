// Plain stand-in for the QR scanner screen of a local zxing module (not in the tree; it needs a camera): it closes at once with no result.
package com.dtr.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
