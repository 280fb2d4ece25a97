/*
 * Encrypts and decrypts UTF-8 text with DES in three schemes that differ in how the key is made,
 * in cipher mode and in text encoding, and also writes a file out as Base64. Each text method
 * builds an 8-byte key with keyBytes or cmdKey, gets a ready Cipher from cipher(), and runs one
 * doFinal on the whole input. Any exception is printed and turned into null, for the encrypt
 * methods as well as the decrypt ones. No state is shared between calls.
 */
package com.bl.aisphhcz.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES + Base64 text encryption.
 * <ul>
 * <li>encrypt/decrypt: local data files; DES-ECB with the given key, Base64.</li>
 * <li>encrypt2/decrypt2: the stream, tts and tweet servers; DES-CBC, the key and the IV are the
 * command number repeated to 8 bytes ("1013" gives "10131013"), Base64.</li>
 * <li>encryptPY/decryptPY: the business server; DES-ECB with the command key, hex text.</li>
 * </ul>
 * The decrypt methods give null when the text does not decrypt.
 */
public class Base64DES {

    /**
     * The command number repeated to the 8 bytes of a DES key.
     */
    private static byte[] cmdKey(String cmd) {
        // For example, "12345" gives the bytes of "12345123". An empty command divides by zero;
        // the callers catch this and return null.
        byte[] src = cmd.getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[8];
        for (int i = 0; i < 8; i++) {
            key[i] = src[i % src.length];
        }
        return key;
    }

    /**
     * Keys shorter than 8 bytes are padded with zero bytes and longer ones are cut: "abc" becomes
     * a, b, c and then five zeros.
     */
    private static byte[] keyBytes(String key) {
        byte[] src = key.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = new byte[8];
        System.arraycopy(src, 0, keyBytes, 0, Math.min(8, src.length));
        return keyBytes;
    }

    private static Cipher cipher(int mode, byte[] key, boolean cbc) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
        Cipher cipher = Cipher.getInstance(cbc ? "DES/CBC/PKCS5Padding" : "DES/ECB/PKCS5Padding");
        if (cbc) {
            // The IV is the key bytes themselves, so both sides need only the command string.
            cipher.init(mode, secretKey, new IvParameterSpec(key));
        } else {
            cipher.init(mode, secretKey);
        }
        return cipher;
    }

    public static String encrypt(String data, String key) {
        try {
            // PKCS5 padding rounds the output up to the next multiple of 8 bytes, so a 5-byte text
            // gives 8 bytes and an 8-byte text gives 16, which is 24 Base64 characters.
            byte[] out = cipher(Cipher.ENCRYPT_MODE, keyBytes(key), false).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String data, String key) {
        try {
            // The MIME decoder skips line breaks and other non-Base64 characters, and trim drops
            // outer whitespace. A wrong key usually fails the padding check and so gives null.
            byte[] out = cipher(Cipher.DECRYPT_MODE, keyBytes(key), false).doFinal(Base64.getMimeDecoder().decode(data.trim()));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt2(String data, String cmd) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, cmdKey(cmd), true).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt2(String data, String cmd) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, cmdKey(cmd), true).doFinal(Base64.getMimeDecoder().decode(data.trim()));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptPY(String data, String cmd) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, cmdKey(cmd), false).doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : out) {
                // Masking with 0xff keeps negative bytes to two digits: -1 prints as "ff", not
                // "ffffffff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptPY(String data, String cmd) {
        try {
            String hex = data.trim();
            // With an odd-length string, the integer division drops the last character. A non-hex
            // pair throws NumberFormatException, which gives null.
            byte[] in = new byte[hex.length() / 2];
            for (int i = 0; i < in.length; i++) {
                in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] out = cipher(Cipher.DECRYPT_MODE, cmdKey(cmd), false).doFinal(in);
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the file at srcPath as Base64 text to destPath.
     */
    public static void encodeToFile(String srcPath, String destPath) {
        try {
            // The whole file is read into memory, and the Base64 output is about 4/3 of its size.
            byte[] data = Files.readAllBytes(new File(srcPath).toPath());
            try (FileOutputStream out = new FileOutputStream(destPath)) {
                out.write(Base64.getEncoder().encode(data));
            }
        } catch (Exception e) {
            // Errors are only printed, so callers cannot tell whether destPath was written.
            e.printStackTrace();
        }
    }
}
