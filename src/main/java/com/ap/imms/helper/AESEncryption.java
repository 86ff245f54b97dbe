/*
 * Encrypts and decrypts strings with AES in GCM mode, using a hex key and a hex IV fetched once
 * from the bundled native library. Ciphertext travels as lowercase hex, and the two hex helpers
 * convert in each direction. Every call uses the key and IV read in the static block.
 */
package com.ap.imms.helper;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {
    private static final int GCM_TAG_LENGTH = 16;
    static String ivKey;
    static String secretKey;

    static {
        // The native library must be loaded before getSecretKey and getIVKey can run, so this
        // order is required; if loading fails, class initialization fails.
        System.loadLibrary("imms");
        secretKey = getSecretKey();
        ivKey = getIVKey();
    }

    /**
     * Each byte is masked to 0-255 and written as two lowercase hex digits, with a single digit
     * getting a leading zero: byte 10 gives "0a" and byte -1 gives "ff".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Expects the hex produced by encrypt. If the key is wrong or the input has been altered or
     * truncated, doFinal throws; that exception is caught and becomes an empty string instead of
     * reaching the caller.
     */
    public static String decrypt(String input) throws Exception {
        try {
            byte[] keyBytes = hexToBytes(secretKey);
            SecretKey key = new SecretKeySpec(keyBytes, "AES");

            byte[] iv = hexToBytes(ivKey);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits, matching the 16 bytes GCM appends on encryption.
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, key, gcmSpec);

            byte[] encrypted = hexToBytes(input);
            byte[] decrypted = cipher.doFinal(encrypted);

            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encrypt(String input) throws Exception {
        try {
            byte[] keyBytes = hexToBytes(secretKey);
            SecretKey key = new SecretKeySpec(keyBytes, "AES");

            byte[] iv = hexToBytes(ivKey);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, gcmSpec);

            // GCM output is the ciphertext followed by the 16-byte tag, so "abc" gives 3 + 16 = 19
            // bytes, returned as 38 hex characters.
            byte[] encrypted = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));

            return bytesToHex(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static native String getIVKey();

    public static native String getSecretKey();

    /**
     * Reads the string two characters at a time, high nibble first: "0aff" yields 0x0a and then
     * 0xff, stored as byte -1. Input must have even length, since an odd one makes charAt(i + 1)
     * throw.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }
}
