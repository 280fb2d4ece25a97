package com.bl.aisphhcz.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) over bytes; the first 8 bytes of the key are used.
 */
public class DESEncrypter {

    private static Cipher cipher(int mode, byte[] key) throws Exception {
        byte[] keyBytes = new byte[8];
        System.arraycopy(key, 0, keyBytes, 0, Math.min(8, key.length));
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }

    /**
     * 加密; null when it fails.
     */
    public static byte[] desEncrypt(byte[] data, byte[] key) {
        try {
            return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解密; null when it fails (wrong key or damaged data).
     */
    public static byte[] desDecrypt(byte[] data, byte[] key) {
        try {
            return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
