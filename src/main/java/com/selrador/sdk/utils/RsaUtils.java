/*
 * Turns PEM text into a PublicKey with loadPublicKey, then decryptByPublicKey Base64-decodes the
 * ciphertext and runs it through RSA/ECB/PKCS1Padding one key-sized block at a time, joining the
 * plaintext pieces. A single lazily created instance is shared and holds no state.
 */
package com.selrador.sdk.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA：服务端私钥加密的数据用应用携带的公钥解密
 */
public class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static RsaUtils instance;

    public static RsaUtils getInstance() {
        synchronized (RsaUtils.class) {
            if (instance == null) {
                instance = new RsaUtils();
            }
        }
        return instance;
    }

    /**
     * @param publicKey PEM文本或其Base64内容
     * @return 公钥
     */
    public PublicKey loadPublicKey(String publicKey) throws GeneralSecurityException {
        // The regex strips the dashed BEGIN/END lines and every whitespace character, leaving only
        // Base64; that decodes to the X.509 SubjectPublicKeyInfo bytes that X509EncodedKeySpec
        // expects.
        byte[] encoded = Base64.decode(publicKey.replaceAll("-----[A-Z ]+-----|\\s", ""), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    /**
     * @param data      密文的Base64文本
     * @param publicKey 公钥
     * @return 明文，按密钥长度分块解密后拼接
     */
    public byte[] decryptByPublicKey(byte[] data, PublicKey publicKey) throws GeneralSecurityException {
        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        // Block size is the modulus length in bytes: a 2048-bit key gives 256, so 512 bytes of
        // ciphertext decrypt in two blocks at offsets 0 and 256.
        int blockSize = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8;
        // A fresh Cipher on each call, since a Cipher is stateful and not meant to be shared
        // between threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            // doFinal resets the cipher to its initialised state, so the same instance handles
            // every block; Math.min keeps the last slice inside the array.
            byte[] block = cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset));
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }
}
