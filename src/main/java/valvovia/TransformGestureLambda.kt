/*
 * Applies one transform step that zooms by defaultZoom, with no pan and no rotation.
 */
package valvovia

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

class TransformGestureLambda(
    private val defaultZoom: Float,
) {
    suspend operator fun invoke(it: TransformScope) {
        it.transformBy(defaultZoom, Offset.Zero, 0f)
    }
}
