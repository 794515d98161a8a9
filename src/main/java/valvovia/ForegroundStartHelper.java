/*
 * Static helpers that hand an IllegalStateException to PlaybackMetricsHelper, either to test
 * whether it is a ForegroundServiceStartNotAllowedException or to cast it to one. DoNotInline
 * keeps each call in its own method.
 */
package valvovia;

import android.app.ForegroundServiceStartNotAllowedException;

import androidx.annotation.DoNotInline;

public abstract class ForegroundStartHelper {
    @DoNotInline
    public static ForegroundServiceStartNotAllowedException toStartNotAllowedException(IllegalStateException illegalStateException) {
        return PlaybackMetricsHelper.asForegroundServiceException(illegalStateException);
    }

    @DoNotInline
    public static boolean isStartNotAllowedException(IllegalStateException illegalStateException) {
        return PlaybackMetricsHelper.isForegroundServiceException(illegalStateException);
    }
}
