/*
 * Renders the unsubscribe dialog and picks a tablet or phone layout from the window width. That
 * choice sets the container width, decides whether a close handler is passed, and is passed into
 * the content organism along with the view state and the button callback.
 */
package one.premier.ui.unsubscribe.impl.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.ui.unsubscribe.impl.ui.view.organism.UnsubscribeDialogContent

@Composable
internal fun UnsubscribeDialogView(
    viewState: UnsubscribeDialogViewState,
    callbacks: UnsubscribeViewCallbacks,
) {
    // Turns the window container width from pixels into dp through the current density, so it can
    // be compared with dp thresholds.
    val screenWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    val tabletWidth = 720.dp
    // For example, an 800dp window gives true and a 400dp window gives false; a width of exactly
    // 720dp counts as tablet.
    val isTablet = screenWidth >= tabletWidth

    // On a tablet the dialog wraps its content and is at most 430dp wide; on a phone it fills the
    // full width.
    val containerModifier = if (isTablet) {
        Modifier
            .wrapContentSize()
            .widthIn(max = 430.dp)
    } else {
        Modifier.fillMaxWidth()
    }

    // Only tablets get the background and the close button. A phone passes null for onClose.
    // remember(isTablet) keeps the lambda until isTablet changes.
    TransformerDialogMolecule(
        modifier = containerModifier,
        alignmentContainer = Modifier.padding(end = 12.dp),
        isTablet = remember(isTablet) { { isTablet } },
        isChild = remember { { false } },
        onClose = if (isTablet) { callbacks.onCloseClick } else null,
        content = {
            UnsubscribeDialogContent(viewState, isTablet, callbacks.onButtonClick)
        },
    )
}
