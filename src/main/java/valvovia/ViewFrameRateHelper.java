/*
 * Forwards a requested frame rate to a View through a static method that @DoNotInline keeps as a
 * separate call.
 */
package valvovia;

import android.view.View;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class ViewFrameRateHelper {
    @JvmStatic
    @DoNotInline
    public static final void setFrameRate(@NotNull View view, float frameRate) {
        view.setRequestedFrameRate(frameRate);
    }
}
