/*
 * Returns a composable lambda instead of emitting UI, so nothing is drawn until a caller invokes
 * the result inside a composition.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.SearchBarKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Places [content] in a box shifted horizontally by -SearchBarKt.h.
 */
fun SearchBarInputFieldContent2(content: @Composable () -> Unit): @Composable () -> Unit = {
    Box(modifier = Modifier.offset(x = Dp(-SearchBarKt.h))) {
        // Composed inside the Box, so the offset moves all of content's output together.
        content()
    }
}
