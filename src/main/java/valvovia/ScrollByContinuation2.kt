/*
 * Runs a zero-distance scrollBy on this 2D scrollable state, so no net offset is applied.
 */
package valvovia

import androidx.compose.foundation.gestures.Scrollable2DState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.geometry.Offset

suspend operator fun Scrollable2DState.invoke() {
    scrollBy(Offset.Zero)
}
