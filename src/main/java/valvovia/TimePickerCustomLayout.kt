/*
 * Emits the title, actions and content slots as three children tagged with the layout ids title,
 * actions and timePickerContent, so an enclosing layout can find each child by id instead of by
 * position.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

@Suppress("FunctionName")
@Composable
internal fun TimePickerCustomLayout(
    contentSlot: @Composable ColumnScope.() -> Unit,
    titleSlot: @Composable () -> Unit,
    actionsSlot: @Composable () -> Unit
) {
    Box(modifier = Modifier.layoutId("title"), contentAlignment = Alignment.TopStart) {
        titleSlot()
    }
    Box(modifier = Modifier.layoutId("actions"), contentAlignment = Alignment.TopStart) {
        actionsSlot()
    }
    // Only the content slot receives ColumnScope, stacked from the top-start; title and actions
    // sit in plain top-start boxes.
    Column(
        modifier = Modifier.layoutId("timePickerContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        contentSlot()
    }
}
