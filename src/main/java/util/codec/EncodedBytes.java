package util.codec;

/**
 * Wraps a byte array that can be rendered as Base64.
 */
public class EncodedBytes {
    /**
     * Held, not copied, so later changes show in toBase64.
     */
    public final byte[] data;

    public EncodedBytes(byte[] data) {
        this.data = data;
    }

    public final String toBase64() {
        return CodecUtils.encodeBase64(data);
    }
}
