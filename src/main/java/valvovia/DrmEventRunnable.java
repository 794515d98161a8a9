/*
 * Delivers one DRM session event to the listener held by the holder's owner. The pair supplies the
 * event's Integer and media period id. The mode selects the callback: 0 for keys loaded, 1 for
 * keys restored, 2 for session released, and any other value for keys removed. The listener is
 * read from the holder when run() executes, not when the runnable is built.
 */
package valvovia;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmEventRunnable implements Runnable {
    public final int mode;

    public final DrmErrorHolder holder;
    public final Pair eventPair;

    public DrmEventRunnable(DrmErrorHolder drmErrorHolder, Pair pair, int i) {
        this.mode = i;
        this.holder = drmErrorHolder;
        this.eventPair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        DrmErrorHolder drmErrorHolder = this.holder;
        switch (i) {
            case 0: {
                DrmSessionEventListener listener = drmErrorHolder.owner.drmEventListener;
                Pair pair = this.eventPair;
                // The pair's first element must be an Integer and its second a MediaPeriodId or
                // null, or these casts throw ClassCastException when the runnable runs.
                listener.onDrmKeysLoaded((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            }
            case 1: {
                DrmSessionEventListener listener = drmErrorHolder.owner.drmEventListener;
                Pair pair = this.eventPair;
                listener.onDrmKeysRestored((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            }
            case 2: {
                DrmSessionEventListener listener = drmErrorHolder.owner.drmEventListener;
                Pair pair = this.eventPair;
                listener.onDrmSessionReleased((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            }
            // This branch catches every mode other than 0, 1 and 2, negative values included.
            default: {
                DrmSessionEventListener listener = drmErrorHolder.owner.drmEventListener;
                Pair pair = this.eventPair;
                listener.onDrmKeysRemoved((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            }
        }
    }
}
