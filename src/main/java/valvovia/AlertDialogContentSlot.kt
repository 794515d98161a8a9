/*
 * Wraps dialog content in a Box that takes at most the column's remaining height, padded by
 * AlertDialogKt.h and aligned to the start.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun ColumnScope.AlertDialogContentSlot(
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .weight(1.0f, fill = false)
            .padding(AlertDialogKt.h)
            .align(Alignment.Start),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
        content = {
            content()
        }
    )
}
