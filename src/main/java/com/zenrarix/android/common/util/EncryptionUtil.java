package com.zenrarix.android.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the personal fields (name, e-mail, phone, birth, gender, nickname) that go to the server
 * and decodes those that come back: AES/CBC/PKCS5Padding with the key and IV below, the cipher
 * text in Base64 without line breaks. An empty or null value stays empty.
 */
public class EncryptionUtil {

    private static final byte[] KEY = "zenrarix-pii-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "zenrarix-pii-iv0".getBytes(StandardCharsets.UTF_8);

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String strEncode(String plain) {
        if (plain == null || plain.isEmpty()) {
            return "";
        }
        try {
            byte[] encoded = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encoded, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** A value that is not in the encoded form is handed back as it came. */
    public static String strDecode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return encoded;
        }
    }
}
