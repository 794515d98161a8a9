/*
 * Chooses between a centered dialog and a bottom sheet based on isTablet. The same dismiss
 * callback, content and top-end close button are passed to whichever is chosen.
 */
package one.premier.feature.in_app_review.ui.impl.organism

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import one.premier.Icons
import one.premier.icons.general.General
import one.premier.icons.general.x.XClose
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties

/**
 * isCompact reaches only the tablet branch. The close button calls onClose, not onDismissRequest,
 * so the two exit paths stay separate.
 */
@Composable
internal fun ModalDialog(
    isTablet: Boolean,
    isCompact: Boolean,
    onDismissRequest: () -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (isTablet) {
        TabletModalDialog(
            isCompact = isCompact,
            onDismissRequest = onDismissRequest,
            closeButton = { CloseButton(onClick = onClose) },
            content = content
        )
    } else {
        // skipPartiallyExpanded removes the half-open stop, and confirmValueChange returning true
        // accepts every state change, hiding included.
        val state = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { true }
        )


        MobileModalDialog(
            sheetState = state,
            isMobile = true,
            onDismissRequest = onDismissRequest,
            closeButton = { CloseButton(onClick = onClose) },
            content = content
        )
    }
}

/**
 * Declared on BoxScope so that Modifier.align can pin it to the top-end corner; it therefore only
 * works inside a Box.
 */
@Composable
private fun BoxScope.CloseButton(onClick: () -> Unit) {
    ButtonSimple(
        modifier = Modifier.align(Alignment.TopEnd),
        size = ButtonSimpleProperties.Size.S,
        type = ButtonSimpleProperties.Type.Secondary,
        icon = Icons.General.XClose,
        onClick = onClick
    )
}
