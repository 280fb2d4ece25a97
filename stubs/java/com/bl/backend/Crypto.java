// Stand-in for the app's backend (not available): the request/answer encryption the servers and the
// client agree on. Business server: DES-ECB, key = the command number repeated to 8 bytes, hex text.
// AI servers (tts, stream, tweet): DES-CBC, key and IV = the command number repeated, Base64.
// Data files: DES-ECB with a named key, Base64.
package com.bl.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class Crypto {
    private Crypto() {
    }

    static byte[] cmdKey(String cmd) {
        byte[] src = cmd.getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[8];
        for (int i = 0; i < 8; i++) {
            key[i] = src[i % src.length];
        }
        return key;
    }

    static byte[] namedKey(String name) {
        byte[] src = name.getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[8];
        System.arraycopy(src, 0, key, 0, Math.min(8, src.length));
        return key;
    }

    private static byte[] des(int mode, byte[] key, boolean cbc, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(cbc ? "DES/CBC/PKCS5Padding" : "DES/ECB/PKCS5Padding");
        javax.crypto.SecretKey secret = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
        if (cbc) {
            cipher.init(mode, secret, new IvParameterSpec(key));
        } else {
            cipher.init(mode, secret);
        }
        return cipher.doFinal(data);
    }

    /** Business server text: hex of DES-ECB. */
    static String encryptBiz(String text, String cmd) throws Exception {
        byte[] out = des(Cipher.ENCRYPT_MODE, cmdKey(cmd), false, text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : out) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    static String decryptBiz(String hex, String cmd) throws Exception {
        hex = hex.trim();
        byte[] in = new byte[hex.length() / 2];
        for (int i = 0; i < in.length; i++) {
            in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(des(Cipher.DECRYPT_MODE, cmdKey(cmd), false, in), StandardCharsets.UTF_8);
    }

    /** AI server text: Base64 of DES-CBC. */
    static String encryptAi(String text, String cmd) throws Exception {
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, cmdKey(cmd), true, text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decryptAi(String text, String cmd) throws Exception {
        return new String(des(Cipher.DECRYPT_MODE, cmdKey(cmd), true, Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    /** Data file line: Base64 of DES-ECB with a named key. */
    static String encryptFile(String text, String keyName) throws Exception {
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, namedKey(keyName), false, text.getBytes(StandardCharsets.UTF_8)));
    }
}
