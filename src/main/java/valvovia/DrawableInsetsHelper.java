/*
 * Returns a Drawable's optical insets through a static method marked DoNotInline, so the platform
 * call stays inside this method.
 */
package valvovia;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

import androidx.annotation.DoNotInline;

public abstract class DrawableInsetsHelper {
    @DoNotInline
    public static Insets getOpticalInsets(Drawable drawable) {
        return drawable.getOpticalInsets();
    }
}
