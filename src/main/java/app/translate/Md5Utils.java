/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters. Null input, or no MD5 provider, gives null.
 */
package app.translate;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static final char hexDigits[] = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    public static String md5(String text) throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes("utf-8"));
            byte[] resultByteArray = digest.digest();
            int i = 0;
            char str[] = new char[resultByteArray.length * 2];
            for (byte b : resultByteArray) {
                // The mask after the shift is needed because b is sign-extended: for byte 0xA3,
                // the high nibble is 10 ('a') and the low nibble is 3.
                str[i++] = hexDigits[b >>> 4 & 0xf];
                str[i++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
