/*
 * Turns PlayerMssDialog's start animation back on after the view's next global layout. It
 * unregisters itself first so it fires only once, then posts the flag change.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss

import android.view.View
import android.view.ViewTreeObserver

internal class OnStartLayoutListener(
    private val view: View,
    private val dialog: PlayerMssDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Runs once the restarted dialog has been laid out
        view.post { dialog.animateOnStart = true }
    }
}
