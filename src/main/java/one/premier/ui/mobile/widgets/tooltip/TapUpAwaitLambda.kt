/*
 * Thin wrapper over Compose's waitForUpOrCancellation that forwards the caller's chosen pointer
 * event pass unchanged.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Returns the up change, or null when the gesture is cancelled.
 */
internal suspend fun AwaitPointerEventScope.awaitTapUpOrCancellation(pass: PointerEventPass): PointerInputChange? = waitForUpOrCancellation(pass = pass)
