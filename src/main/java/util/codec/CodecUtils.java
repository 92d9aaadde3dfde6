/*
 * Builds small byte arrays from primitives in little-endian order, draws random bytes from one
 * lazily created shared SecureRandom, joins arrays, and encodes them as single-line unpadded
 * Base64.
 */
package util.codec;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class CodecUtils {

    private final static char[] digits = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    public static volatile SecureRandom random;

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Keeps only the low 8 bits of each char, so 'A' (0x41) and a char of 0x141 both give 0x41.
     */
    public static byte[] charsToBytes(char first, char second) {
        return new byte[]{(byte) (first & 0xff), (byte) (second & 0xff)};
    }

    /**
     * Lowest byte first: 0x1234 yields {0x34, 0x12}.
     */
    public static byte[] shortToBytes(short s) {
        byte[] ret = new byte[2];
        ret[0] = (byte) s;
        ret[1] = (byte) (s >> 8);
        return ret;
    }

    /**
     * Same order over eight bytes, lowest byte first.
     */
    public static byte[] longToBytes(long s) {
        byte[] ret = new byte[8];
        ret[0] = (byte) s;
        ret[1] = (byte) (s >> 8);
        ret[2] = (byte) (s >> 16);
        ret[3] = (byte) (s >> 24);
        ret[4] = (byte) (s >> 32);
        ret[5] = (byte) (s >> 40);
        ret[6] = (byte) (s >> 48);
        ret[7] = (byte) (s >> 56);
        return ret;
    }

    public static byte[] byteToBytes(byte b) {
        byte[] d = new byte[1];
        d[0] = b;
        return d;
    }

    public static byte[] randomBytes4() {
        final byte[] result = new byte[4];
        getRandom().nextBytes(result);
        return result;
    }

    public static byte[] randomBytes2() {
        final byte[] result = new byte[2];
        getRandom().nextBytes(result);
        return result;
    }

    /**
     * Double-checked locking on the class; the volatile field lets the unlocked read see a fully
     * built instance.
     */
    public static SecureRandom getRandom() {
        if (random != null)
            return random;

        synchronized (CodecUtils.class) {
            if (random == null)
                random = new SecureRandom();

            return random;
        }
    }

    /**
     * Sizes the result first, then copies the first array via Arrays.copyOf padded to the full
     * length and appends the rest; with no arguments it returns null, and a null element throws.
     */
    public static byte[] concatBytes(byte[]... data) {
        int len = 0;
        for (byte[] d : data)
            len += d.length;
        byte[] result = null;
        int copyIdx = 0;
        for (byte[] b : data) {
            if (result == null) {
                result = Arrays.copyOf(b, len);
                copyIdx = b.length;
                continue;
            }
            System.arraycopy(b, 0, result, copyIdx, b.length);
            copyIdx += b.length;
        }
        return result;
    }
}
