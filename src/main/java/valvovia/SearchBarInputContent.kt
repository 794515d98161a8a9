/*
 * Renders the given content inside a Box shifted horizontally by h, keeping the content at the top
 * start.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SearchBarInputContent(val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke() {
        // The offset moves where the Box is drawn without changing its measured size.
        Box(modifier = Modifier.offset(x = h), contentAlignment = Alignment.TopStart) {
            content()
        }
    }
}
