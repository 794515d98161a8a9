package one.premier.feature.in_app_review.ui.impl.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp

import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.impl.organism.ModalDialog

/**
 * Nothing is drawn while dialogMode is Closed.
 */
@Composable
internal fun InAppReviewDialog(
    state: InAppReviewDialogState,
    isWide: Boolean,
    listener: (InAppReviewDialogAction) -> Unit,
) {
    // containerSize is in pixels and is converted to dp. For example, 1440px at density 2.0 gives
    // 720dp.
    val windowWidthDp = with(LocalDensity.current) {
        LocalWindowInfo.current.containerSize.width.toDp()
    }

    // The wide layout is used once the window is at least 720dp wide
    if (state.dialogMode != DialogMode.Closed) {
        // The caller's isWide is passed on as isCompact, while the width layout is decided by
        // the window width alone.
        ModalDialog(
            isTablet = windowWidthDp >= 720.dp,
            isCompact = isWide,
            onDismissRequest = remember(listener) {
                { listener(InAppReviewDialogAction.OnDismissRequest) }
            },
            onClose = remember(listener) {
                { listener(InAppReviewDialogAction.OnCloseClick) }
            },
            content = {
                InAppReviewDialogContent(
                    state = state,
                    isWide = windowWidthDp >= 720.dp,
                    listener = listener
                )
            }
        )
    }
}
