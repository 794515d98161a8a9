/*
 * A composable that draws the Measurer's debug bounds inside the box scope with the given padding.
 * The suppressions let it call members that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

@Composable
fun DebugBoundsLambda(
    measurer: Measurer,
    scope: BoxScope,
    padding: Float,
) {
    with(measurer) {
        scope.drawDebugBounds(padding)
    }
}
