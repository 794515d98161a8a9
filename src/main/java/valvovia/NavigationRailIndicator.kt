/*
 * Draws an empty box, clipped to the given shape, that shows a ripple for interactions reported by
 * a mapped interaction source. The file-level suppressions let it use the library-internal
 * MappedInteractionSource type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layoutId

@Composable
fun NavigationRailIndicator(
    shape: Shape,
    interactionSource: MappedInteractionSource
) {
    // Clipping comes before indication, so the ripple is drawn only inside the shape.
    Box(
        modifier = Modifier
            .layoutId("indicatorRipple")
            .clip(shape = shape)
            .indication(
                interactionSource = interactionSource,
                indication = ripple()
            )
    )
}
