/*
 * Lays out a menu item's main content as a Box that takes the row's leftover width through
 * weight(1f). It adds MenuKt.c padding on the start side only when start content exists, and on
 * the end side only when end content exists.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MenuKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content slot of a menu item row: a weighted box, padded on the sides that have extra content.
 */
class DropdownMenuItemContentLambda(
    @JvmField val rowScope: RowScope,
    @JvmField val startContent: (@Composable () -> Unit)?,
    @JvmField val endContent: (@Composable () -> Unit)?,
    @JvmField val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // weight is only available inside a RowScope, so the captured scope must be the row that
        // holds this box.
        with(rowScope) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = if (startContent != null) MenuKt.c else 0.dp,
                        end = if (endContent != null) MenuKt.c else 0.dp,
                    ),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                content()
            }
        }
    }
}
