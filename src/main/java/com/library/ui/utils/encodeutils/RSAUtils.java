package com.library.ui.utils.encodeutils;

/**
 * RSA encryption of passwords when the login password is changed, with the key fetched for it.
 */
public class RSAUtils {

    /**
     * Same scheme as PwdEncodeUtils.encryptByPublicKey, with the arguments the other way round:
     * the text first, then the Base64 X.509 public key.
     */
    public static String toEncrypt(String data, String publicKey) throws Exception {
        return PwdEncodeUtils.encryptByPublicKey(publicKey, data);
    }
}
