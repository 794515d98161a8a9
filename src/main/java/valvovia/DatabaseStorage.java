/*
 * Declares storage operations for cached content records. Records are loaded into a
 * caller-supplied HashMap, optionally together with an id SparseArray, and saved back from a map.
 * Single entries can be removed or have a boolean state set, and the storage can also take a
 * version, report whether it is empty, and be deleted.
 */
package valvovia;

import android.util.SparseArray;

import androidx.media3.database.DatabaseIOException;

import java.io.IOException;
import java.util.HashMap;

public interface DatabaseStorage {
    void delete() throws DatabaseIOException;

    boolean isStorageEmpty() throws DatabaseIOException;

    void loadStreams(HashMap map) throws IOException;

    void loadStreamsWithIds(HashMap map, SparseArray sparseArray) throws IOException;

    void removeStream(CachedContent cachedContent);

    void saveStreams(HashMap map) throws IOException;

    void setStreamState(CachedContent cachedContent, boolean z);

    void setVersion(long j);
}
