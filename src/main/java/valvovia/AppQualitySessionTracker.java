/*
 * Tracks App Quality Sessions ids and persists one as an empty marker file, named after the id,
 * inside a session's storage.
 */
package valvovia;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.IOException;

public final class AppQualitySessionTracker {
    public static final io.sentry.cache.e_2 FILE_FILTER = new io.sentry.cache.e_2(1);

    public static final io.sentry.android.core.U FILE_COMPARATOR = new io.sentry.android.core.U(3);

    public String sessionId = null;
    public final FileStore fileStore;
    public String userId = null;

    public AppQualitySessionTracker(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    /**
     * No-op if either argument is null. Otherwise creates the empty file "aqs." + str2 for str;
     * createNewFile keeps an existing file, and an IOException is only logged as a warning, never
     * rethrown.
     */
    public static void persistSessionId(FileStore fileStore, String str, String str2) {
        if (str == null || str2 == null) {
            return;
        }
        try {
            fileStore.getSessionFile(str, "aqs.".concat(str2)).createNewFile();
        } catch (IOException e) {
            Logger.getLogger().w("Failed to persist App Quality Sessions session id.", e);
        }
    }
}
