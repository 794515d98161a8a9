/*
 * Moves Android focus out of an embedded view inside a Compose focus group when a Compose focus
 * change occurs. Compose feature flags choose the behaviour. One path just clears the view's
 * focus. Another hands focus to the host view, or to the next view that FocusFinder finds in the
 * requested direction inside the embedded view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.view.FocusFinder
import android.view.ViewGroup

import androidx.compose.ui.ComposeUiFlags
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.requireView
import androidx.compose.ui.viewinterop.FocusGroupNode_androidKt

class FocusGroupFocusHandler(val focusGroup: Sk0) : Function1<FocusEnterExitScope, Unit> {

    override fun invoke(scope: FocusEnterExitScope) {
        val embeddedView = FocusGroupNode_androidKt.`_access$getEmbeddedView`(focusGroup)
        // With this flag on, the handler only drops focus from the embedded view and lets the
        // Compose change go ahead. Without either flag, it acts only when the embedded view
        // contains focus.
        if (ComposeUiFlags.isViewFocusFixEnabled) {
            if (embeddedView.hasFocus() || embeddedView.isFocused) {
                embeddedView.clearFocus()
            }
        } else if (!ComposeUiFlags.isBypassUnfocusableComposeViewEnabled && embeddedView.hasFocus()) {
            val focusOwner = focusGroup.requireOwner().focusOwner
            val requireView = focusGroup.requireView()
            // A view that is not a group has nothing to search, so focus goes straight to the host
            // view. If the host refuses focus, an exception is thrown.
            if (embeddedView !is ViewGroup) {
                if (!requireView.requestFocus()) {
                    throw IllegalStateException("host view did not take focus")
                }
            } else {
                // This rect is the search origin when r is null, and it is also the hint passed to
                // requestFocus below.
                val accessGetCurrentlyFocusedRect = FocusGroupNode_androidKt.`_access$getCurrentlyFocusedRect`(focusOwner, requireView, embeddedView)
                val androidDirection = scope.requestedFocusDirection.toAndroidFocusDirection()
                // 130 is View.FOCUS_DOWN
                val intValue = androidDirection ?: 130
                val instance = FocusFinder.getInstance()
                val findNextFocus = if (focusGroup.r != null) {
                    instance.findNextFocus(requireView as ViewGroup, focusGroup.r, intValue)
                } else {
                    instance.findNextFocusFromRect(requireView as ViewGroup, accessGetCurrentlyFocusedRect, intValue)
                }
                // When the candidate lies inside the embedded view, focus moves to it and the
                // Compose change is cancelled, so focus stays in the embedded view. When no
                // candidate is found, or it lies outside, the host view takes focus.
                if (findNextFocus == null || !FocusGroupNode_androidKt.`_access$containsDescendant`(embeddedView, findNextFocus)) {
                    if (!requireView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                } else {
                    findNextFocus.requestFocus(intValue, accessGetCurrentlyFocusedRect)
                    scope.cancelFocusChange()
                }
            }
        }
    }
}
