/*
 * Draws a text selection handle icon. With an unspecified size the icon is drawn directly with the
 * caller's modifier; otherwise it is wrapped in a Row. The OffsetCallback is remembered with
 * offsetProvider as its key, so it is rebuilt only when the provider changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

class SelectionHandleContent(
    val size: DpSize,
    val isStart: Boolean,
    val modifier: Modifier,
    val offsetProvider: OffsetProvider
) {
    @Composable
    operator fun invoke() {
        if (size == DpSize.Unspecified) {
            SelectionHandleIcon(
                modifier,
                remember(offsetProvider) { OffsetCallback(offsetProvider, 0) },
                isStart
            )
        } else {
            // A known size wraps the icon in a row that enforces the minimum size.
            Row(
                modifier = modifier.requiredSizeIn(
                    minWidth = size.width,
                    minHeight = size.height
                ),
                horizontalArrangement = if (isStart) Arrangement.Absolute.Right else Arrangement.Absolute.Left,
                verticalAlignment = Alignment.Companion.Top
            ) {
                // The caller's modifier is already on the Row, so the icon gets a plain Modifier.
                SelectionHandleIcon(
                    Modifier.Companion,
                    remember(offsetProvider) { OffsetCallback(offsetProvider, 1) },
                    isStart
                )
            }
        }
    }
}
