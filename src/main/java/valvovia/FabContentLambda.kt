package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Centers the content inside a box of at least the given size
@Composable
fun FabContentLambda(
    icon: @Composable () -> Unit,
    minWidth: Dp,
    minHeight: Dp
) {
    // defaultMinSize only sets a floor. Larger content still grows the box beyond both minimums.
    Box(
        modifier = Modifier.defaultMinSize(minWidth = minWidth, minHeight = minHeight),
        contentAlignment = Alignment.Center
    ) {
        icon()
    }
}
