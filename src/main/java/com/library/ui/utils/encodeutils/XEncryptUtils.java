package com.library.ui.utils.encodeutils;

/**
 * Encryption of the pay password (paying, confirming receipt, setting it, withdrawing). Unlike
 * the login password there is no key to fetch: the app carries the backend's RSA public key for
 * pay passwords.
 */
public class XEncryptUtils {

    /**
     * Base64 X.509 RSA public key (2048 bits) for pay passwords.
     */
    private static final String PAY_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAynKqyyGaOllaLmKx999Q8W1KEQx4K3q/SDEGvA8RXTf3"
            + "LarJxfv114as/89Dh8mqmpQ7pvZbY/M51jU6wudg5tdNBXXytft3VlutPSaJsgy/264vInUMy+3ajHXDeB/MFzDU"
            + "u4bbjrue/qsIFjEmZzZVxW4Lkjc9iJN7NkzdfQMF6tVTXuW4D/dIgtkvbA1cgrw2j5rJJzdEPZqWMUTKyw+fAXv2"
            + "0l4vzif79qRyXrwPlw00OwJCDf93MSOMFVInCBPACam9QTuwet/mTJPnNwsEd52ZbAxTbUVk147U1Dic98i/uOSV"
            + "n3K+dy+MsUoMXjMjI9NJgQUpdM7ZmevBCwIDAQAB";

    /**
     * RSA/ECB/PKCS1Padding of text (UTF-8) with the pay-password key, Base64 without line breaks.
     * A failure of the cipher is thrown unchecked.
     */
    public static String toEncry(String text) {
        try {
            return PwdEncodeUtils.encryptByPublicKey(PAY_PUBLIC_KEY, text);
        } catch (Exception e) {
            throw new IllegalStateException("pay password encryption failed", e);
        }
    }
}
