/* Stand-in for the MNScanner QR scanner (com.google.zxing.client.android.MN*), which no registry
 * here serves. It is a camera device; without a camera no code is read, so opening the scanner
 * returns at once on the caller's cancel path. */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

public class MNScanManager {

    /** Result code the scanner gives when it closes without a code. */
    private static final int RESULT_CANCEL = 2;

    public static void startScan(Activity activity, MNScanConfig scanConfig, MNScanCallback callback) {
        callback.onActivityResult(RESULT_CANCEL, new Intent());
    }
}
