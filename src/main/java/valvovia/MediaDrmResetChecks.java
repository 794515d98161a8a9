/*
 * Reports whether a throwable is a MediaDrmResetException; null yields false because instanceof is
 * false for null.
 */
package valvovia;

import android.media.MediaDrmResetException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class MediaDrmResetChecks {
  @DoNotInline
  public static boolean isMediaDrmReset(@Nullable Throwable throwable) {
    return throwable instanceof MediaDrmResetException;
  }
}
