/* Stand-in for the MNScanner QR scanner (com.google.zxing.client.android.other): the scan result.
 * resultCode 0 is a code read, 1 an error, 2 cancelled. */
package com.google.zxing.client.android.other;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
