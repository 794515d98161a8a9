/*
 * Shows a scrollable error screen of icon, message and retry button, passing the compact flag to
 * each child and forwarding retry taps to the caller.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

@Composable
fun MssErrorLayout(
    modifier: Modifier = Modifier,
    isTopAligned: Boolean,
    isCompact: Boolean,
    onRetryClicked: () -> Unit
) {
    // Top placement pins the items to the top edge; otherwise they are centred as a group.
    val verticalArrangement = if (isTopAligned) Arrangement.Top else Arrangement.Center
    val horizontalAlignment = Alignment.CenterHorizontally

    LazyColumn(
        modifier = modifier
            .setErrorLayoutDimens(isTopAligned, isCompact)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // Item order here is the on-screen order, top to bottom.
        item {
            ErrorIcon(isCompact = isCompact)
        }
        item {
            ErrorMessage(isCompact = isCompact)
        }
        item {
            RetryButton(isCompact = isCompact, onRetryClicked = onRetryClicked)
        }
    }
}
