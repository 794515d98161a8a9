/*
 * Holder with final fields pairing a string key with a byte array and two long values, offset and
 * length.
 */
package valvovia;

public final class KeyedBytes {
    public final String key;
    public final byte[] data;
    public final long offset;
    public final long length;

    public KeyedBytes(String key, byte[] data, long offset, long length) {
        this.key = key;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}
