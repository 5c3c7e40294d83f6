/* Stand-in for the MNScanner QR scanner (com.google.zxing.client.android.model): the scanner screen
 * options. No scanner screen opens here, so the builder keeps none of them. */
package com.google.zxing.client.android.model;

public class MNScanConfig {

    private MNScanConfig() {
    }

    public static class Builder {

        public Builder isShowVibrate(boolean showVibrate) {
            return this;
        }

        public Builder isShowBeep(boolean showBeep) {
            return this;
        }

        public Builder isShowPhotoAlbum(boolean showPhotoAlbum) {
            return this;
        }

        public Builder isShowLightController(boolean showLightController) {
            return this;
        }

        public Builder setScanHintText(String scanHintText) {
            return this;
        }

        public Builder isShowZoomController(boolean showZoomController) {
            return this;
        }

        public Builder setFullScreenScan(boolean fullScreenScan) {
            return this;
        }

        public MNScanConfig builder() {
            return new MNScanConfig();
        }
    }
}
