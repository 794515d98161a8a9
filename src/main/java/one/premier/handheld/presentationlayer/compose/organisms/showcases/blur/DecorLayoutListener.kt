/*
 * A one-shot layout listener that waits until the decor view has been laid out, then passes the
 * view, the continuation and the activity to ViewingProgressBackdropBlur.captureWhenLaidOut.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.blur

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.CancellableContinuation

internal class DecorLayoutListener(
    private val targetView: View,
    private val continuation: CancellableContinuation<Bitmap?>,
    private val activity: Activity,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener removes itself first, so later layout passes cannot start a second capture
        // that would resume the continuation again.
        v.removeOnLayoutChangeListener(this)
        ViewingProgressBackdropBlur.captureWhenLaidOut(targetView, continuation, activity)
    }
}
