/*
 * Lays out a bottom app bar's body inside an enclosing row: the caller's content goes into a
 * weighted Row that is start-aligned and vertically centered, and an optional icon Box can follow
 * it. invoke needs the parent RowScope because the weight modifier can only be built through that
 * scope.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AppBarKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BottomAppBarRowContent(
    private val leadingIcon: (@Composable () -> Unit)?,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    fun invoke(scope: RowScope) {
        Row(
            modifier = with(scope) { Modifier.weight(1.0f) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
        // Although it is called leading, the icon is emitted after the weighted row, so it sits at
        // the row's end.
        if (leadingIcon != null) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = AppBarKt.d, end = AppBarKt.c),
                contentAlignment = Alignment.TopStart
            ) {
                leadingIcon()
            }
        }
    }
}
