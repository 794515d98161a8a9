/*
 * Hosts review content in a Material 3 modal bottom sheet with rounded top corners, no default
 * drag handle and zero content window insets. The content sits in a vertically scrolling column
 * inside a box. The close button is composed after the column in the same box, so it draws on top
 * of the column and does not scroll with it. A custom drag handle is drawn above the box only when
 * isMobile is true. The caller owns sheetState and handles dismissal, and scrollState defaults to
 * a remembered one.
 */
package one.premier.feature.in_app_review.ui.impl.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.window.SecureFlagPolicy
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.theme.PremierTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MobileModalDialog(
    sheetState: SheetState,
    scrollState: ScrollState = rememberScrollState(),
    isMobile: Boolean,
    onDismissRequest: () -> Unit,
    closeButton: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = MobileModalDialogTokens.dockedContainerShape,
        containerColor = PremierTheme.colorScheme.bgModal,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = ModalBottomSheetProperties(false, false, SecureFlagPolicy.Inherit, true, true),
        content = {
            // The drag handle is drawn inside the sheet content instead of the default slot
            if (isMobile) {
                // The sheet content lambda is a ColumnScope, which lets DragHandle center itself
                // horizontally.
                DragHandle()
            }
            Box(Modifier.fillMaxWidth()) {
                // The scroll applies only to the content, so a tall review form scrolls while the
                // close button stays in place.
                Column(Modifier.verticalScroll(scrollState)) {
                    content()
                }
                closeButton()
            }
        },
    )
}

@Composable
private fun ColumnScope.DragHandle() {
    // Padding comes before size, so the spacer takes 38 by 12 dp of layout (8 dp top padding plus
    // 4 dp height). Clip and background follow size, so only the 38 by 4 dp pill is painted.
    Spacer(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = MobileModalDialogTokens.dragHandleVerticalPadding)
            .size(
                width = MobileModalDialogTokens.dragHandleWidth,
                height = MobileModalDialogTokens.dragHandleHeight
            )
            .clip(RoundedCornerShape(Rounding.full))
            .background(PremierTheme.colorScheme.iconSecondary)
    )
}
