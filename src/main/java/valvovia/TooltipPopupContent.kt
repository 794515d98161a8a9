/*
 * Wraps content in a Box whose semantics come from a remembered ArgBoundAction built from the
 * tooltip text, without merging the descendants' semantics.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import nsk.ads.sdk.library.adsmanagment.ads.parent.ArgBoundAction

internal class TooltipPopupContent(
    private val tooltipText: String,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Semantics properties of the popup, bound to the tooltip text
        @Suppress("UNCHECKED_CAST")
        val showTooltip = remember(tooltipText) {
            ArgBoundAction(tooltipText, 5)
        } as SemanticsPropertyReceiver.() -> Unit

        Box(
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = showTooltip
            ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }

    }
}
