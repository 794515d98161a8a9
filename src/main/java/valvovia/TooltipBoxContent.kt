/*
 * Wraps content in a box that writes its layout coordinates into positionState after each global
 * positioning pass. Anything reading positionState can then locate the content.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
public fun TooltipBoxContent(
    positionState: MutableState<LayoutCoordinates?>,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.onGloballyPositioned {
            positionState.value = it
        },
        contentAlignment = Alignment.TopStart,
    ) { content() }
}
