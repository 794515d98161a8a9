/*
 * Carries a kind code, a start and end position and an untyped target, and on run() casts the
 * target according to the kind. Kind 0 calls ManifestManager.startLateScheduledBreak, kind 1 keeps
 * or replaces the PreCacheHelper's current f_2 for the range, and any other kind passes the range
 * to i2.a. The caller must pair each kind with a matching target type, or run() throws
 * ClassCastException.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

import android.os.Looper;

import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.exoplayer.source.preload.f_2;

import com.google.common.base.Preconditions;
import com.my.tracker.obfuscated.i2;

import valvovia.DownloadThread;

public final class PreCacheTask implements Runnable {
    private final long startPosition;
    private final long endPosition;
    private final Object target;
    private final int kind;

    public PreCacheTask(int kind, long startPosition, long endPosition, Object target) {
        this.kind = kind;
        this.target = target;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public final void run() {
        int taskKind = kind;
        Object taskTarget = target;
        long start = startPosition;
        long end = endPosition;
        switch (taskKind) {
            case 0:
                ManifestManager.startLateScheduledBreak((ManifestManager) taskTarget, start, end);
                return;
            case 1:
                PreCacheHelper preCacheHelper = (PreCacheHelper) taskTarget;
                f_2 preloader = preCacheHelper.g;
                if (preloader != null) {
                    // checkState throws IllegalStateException unless run() executes on the looper
                    // held at preloader.k.e, so kind 1 must be posted to that thread.
                    Preconditions.checkState(Looper.myLooper() == preloader.k.e.getLooper());
                    // keep the running preloader when it already covers the same range
                    boolean keepCurrent = true;
                    Object lock = preloader.a;
                    synchronized (lock) {
                        // The current f_2 is kept only if j is false, b and c equal the requested
                        // start and end, and either f is true or its DownloadThread i exists and
                        // is not canceled. For example, the same range with a canceled thread
                        // still builds a fresh f_2.
                        if (!preloader.j && start == preloader.b && end == preloader.c) {
                            if (!preloader.f) {
                                DownloadThread downloadThread = preloader.i;
                                if (downloadThread == null || downloadThread.canceled) {
                                    keepCurrent = false;
                                }
                            }
                        } else {
                            keepCurrent = false;
                        }
                    }
                    if (keepCurrent) {
                        return;
                    }
                }
                // Reached when no f_2 existed or the existing one did not qualify, so a(false) is
                // called only on an instance that is about to be replaced.
                f_2 previous = preCacheHelper.g;
                if (previous != null) {
                    previous.a(false);
                }
                preCacheHelper.g = new f_2(preCacheHelper, start, end);
                return;
            default:
                // Kinds other than 0 and 1 cast the target to i2.
                i2.a((i2) taskTarget, start, end);
                return;
        }
    }
}
