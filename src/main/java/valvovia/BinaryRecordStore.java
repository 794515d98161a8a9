/*
 * Contract for a labelled store that takes timestamped messages and exposes its contents as bytes.
 */
package valvovia;

public interface BinaryRecordStore {
    byte[] getBytes();

    void flush();

    void write(long time, String message);

    void clear();

    String getLabel();
}
