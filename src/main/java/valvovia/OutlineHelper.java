/*
 * Static entry point that sets a convex path on an Outline; @DoNotInline asks the shrinker to keep
 * this call out of its callers.
 */
package valvovia;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineHelper {
    @DoNotInline
    public static void setConvexPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setConvexPath(path);
    }
}
