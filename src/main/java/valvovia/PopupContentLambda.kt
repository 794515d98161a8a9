/*
 * Lays out popup content with a stack measure policy and reports each size change to the popup
 * layout. The content stays fully transparent until the popup can calculate its position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.PopupLayout

@Composable
internal fun PopupContentLambda(
    popupLayout: PopupLayout,
    originalContent: State<@Composable () -> Unit>
) {
    val modifier: Modifier = Modifier.semantics(false, remember { StaticLambdas.popupSemantics })
    // Keyed on popupLayout, so a new popup gets a fresh size-change handler instead of one still
    // bound to the old layout.
    val switchToEmptyMeasurePolicy: PopupLayoutLambda = remember(popupLayout) {
        PopupLayoutLambda(popupLayout, 1)
    }

    // Content is read from State, so supplying a new content lambda recomposes this layout.
    Layout(
        content = originalContent.value,
        modifier = modifier
            .onSizeChanged { switchToEmptyMeasurePolicy(it) }
            .alpha(if (popupLayout.canCalculatePosition) 1.0f else 0.0f),
        measurePolicy = remember { SimpleStackMeasurePolicy },
    )
}
