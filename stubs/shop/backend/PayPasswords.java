/* Part of the stand-in for the shop's backend: reads the pay passwords the app sends, which
 * com.library.ui.utils.encodeutils.XEncryptUtils encrypts with the public half of this key. */
package shop.backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class PayPasswords {

    /** PKCS#8, Base64: the private half of XEncryptUtils.PAY_PUBLIC_KEY. */
    private static final String PRIVATE_KEY =
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDKcqrLIZo6WVouYrH331DxbUoRDHgrer9IMQa8" +
            "DxFdN/ctqsnF+/XXhqz/z0OHyaqalDum9ltj8znWNTrC52Dm100FdfK1+3dWW609JomyDL/bri8idQzL7dqMdcN4" +
            "H8wXMNS7htuOu57+qwgWMSZnNlXFbguSNz2Ik3s2TN19AwXq1VNe5bgP90iC2S9sDVyCvDaPmsknN0Q9mpYxRMrL" +
            "D58Be/bSXi/OJ/v2pHJevA+XDTQ7AkIN/3cxI4wVUicIE8AJqb1BO7B63+ZMk+c3CwR3nZlsDFNtRWTXjtTUOJz3" +
            "yL+45JWfcr53L4yxSgxeMyMj00mBBSl0ztmZ68ELAgMBAAECggEABrIlqXH2y/mXXn5jStf/+GtbrkfllA2u/2PD" +
            "ujQOC836ym/T8aJEfpw/cVrHUWftpnJtrRrdomcOGmJd/Tv5H5JZiqQVqfLjjRFin9tt1z+U0LQaUf8owlv0qJoX" +
            "3NLBvpplBtxcgpJuZGzw9etjd50CnuastdtG4FpEZ9TeAPhGMyY1RlkNSV7Nx56+RzxYbzfy+FyP5wNpTRwTDdfY" +
            "RhGbZC4p05A7aoyca+U2FDGfjKevME5Yph8G2r6NDlE8GFYQShahnmhSFb8z7g12nzXBzQPVW2pH2a1GGFLvLxQo" +
            "krWDH0WouXmHNuLu1M1vMpVI7ibNHgwt6ciyx/y1OQKBgQD+CGdhWlfDM+xspngvKCFWiwKjUmHYzZfavP7P0Gt3" +
            "ZUcq2ZJQs9xZtXbge2hSCXMrF6nfYzwXbga/PEvnVm+ixSErOz6l48m+F5tugA6e5L3D4Wfpz9Y9iQosynOEARjh" +
            "ilDbUp5YlRLmOFB4oXJKVBEpny9WjZdrARS0+U8HuQKBgQDMBABIfrMLX7CLl9FZG2XzUdMTezc9uyUPbwhRYaRD" +
            "qtj+Jp0ZHGg/996Ixx6hR4ItIWj0A2A/3hKZV6p0H2mNAX5ajP+87USkcFRnbmYrDQ4684poH1JJhTkWVaTzMbkO" +
            "mAi+t6+UX+IrAztjltJ2iYwsYb8jzdf5oCxEqDso4wKBgQCq8nDPPIJuo9Rn0SZzZWf52xXtXhTmVoPn+OLoafLH" +
            "p+naVgt2L3MLE2hp6+Hpwt4zk3sHDrpzceEsc6EIjkwVlt6ZPwcLj1xFhZFdLOOp3XguBtNsriYXxs6IEbzmie56" +
            "aB+9V72jEr5jGmZcpxhIGIZsIekzL5lDsriCiHq8UQKBgGlUt4C2SWJZ6SBpJaDH0H8rg7rPJtosQRoSzUyXCOQW" +
            "1SmCbiGE1R4Rr0cW5u2FqeP7F+DDzXGsChY5eLuzbB9s4fuGSJMWPRZZGHq+OOmJOAufqZnQcf+bVLn/RcZ5qX2r" +
            "aPhuhawpRO/IH2VvfQHOShyv6qtln1g2JiTcZo7ZAoGAcNId2i//HHRdeN9/8W3Y4fZNN2cyP3jZUmQC1ffWoxcn" +
            "WQ4coHGns7q3jkXBz2qcev+8KnlW2wSiciYUQo2wt2ttbRhQPWNww+HzcEXdGzxwTAt056jew5jSnD0o1XkbRdvW" +
            "YmKQXuEwmL09YLC/XlGMuCrX3n0Qe1RFc85/W4A=";

    /** The plain pay password; a value that does not decrypt fails with BBMALL10001. */
    public static String decrypt(String encrypted) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG);
        }
    }
}
