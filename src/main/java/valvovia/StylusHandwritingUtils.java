/*
 * Static wrappers around two EditorInfo stylus handwriting accessors and
 * NestedScrollView.setFrameContentVelocity. Only the NestedScrollView call is guarded. The
 * EditorInfo calls run directly and rely on the platform providing those methods.
 */
package valvovia;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class StylusHandwritingUtils {

    public static boolean isStylusHandwritingEnabled(EditorInfo editorInfo) {
        return editorInfo.isStylusHandwritingEnabled();
    }

    public static void setNestedScrollFrameVelocity(NestedScrollView nestedScrollView, float velocity) {
        try {
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError unused) {
            // Ignored when the method is not available at runtime.
        }
    }

    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
