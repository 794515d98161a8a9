/*
 * Draws the content inside a top-start aligned box moved by a fixed offset, and that offset comes
 * from h with no parameter to change it.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Renders [content] in a box shifted toward the start by [h].
 */
@Composable
private fun OffsetBoxContent(
    content: @Composable () -> Unit,
) {
    val startOffset: Dp = h
    // The offset modifier only moves where the box is drawn, so the box still takes its unshifted
    // space in the layout and its siblings do not move.
    val modifier = Modifier
        .offset(x = -startOffset)
    Box(modifier, contentAlignment = Alignment.TopStart) {
        content()
    }
}
