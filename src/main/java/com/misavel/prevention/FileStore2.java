/*
 * A packet storage contract (store, save at an index, look up by index or oldest, remove, update,
 * clear), plus static helpers that fill in omitted arguments.
 */
package com.misavel.prevention;

public interface FileStore2 {
    void store(Packet packet);

    void saveAt(Packet packet, int index);

    Packet getByIndex(int index);

    Packet getOldest(boolean flag);

    void remove(Packet packet);

    void update(Packet packet);

    void clear();

    public static abstract class FileStoreDefaults {
        public static void saveAt(FileStore2 fileStore, Packet packet, int index, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
            }
            // Bit 2 marks the index as omitted and substitutes -1, so saveAt(p, 5, 2, null) calls
            // saveAt(p, -1).
            fileStore.saveAt(packet, (mask & 2) != 0 ? -1 : index);
        }

        public static Packet getOldest(FileStore2 fileStore, boolean flag, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOldest");
            }
            // Here bit 1, not bit 2, marks the flag as omitted, and the helper substitutes true.
            Packet result = fileStore.getOldest((mask & 1) != 0 ? true : flag);
            return result;
        }
    }
}
