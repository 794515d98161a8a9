/*
 * Draws the given content in a box aligned to the top start and shifted horizontally by h, so the
 * content appears offset from its usual spot.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun SearchInputFieldContent(
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.offset(x = h),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
