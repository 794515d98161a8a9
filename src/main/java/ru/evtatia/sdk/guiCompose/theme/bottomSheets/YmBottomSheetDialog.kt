/*
 * Draws a modal bottom sheet with the material ModalBottomSheetLayout. The layout's own surface is
 * flat and transparent, and the sheet content draws a centred handle bar plus a shadowed card with
 * rounded top corners that hosts the caller's content. The caller owns the ModalBottomSheetState,
 * and back presses hide the sheet through it while it is visible.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * content is what sits beneath the sheet; by default it is an empty full-size Box, so the layout
 * still fills its space.
 */
@OptIn(ExperimentalMaterialApi::class)
@Deprecated("Use material3 YmModalBottomSheet")
@Composable
internal fun YmBottomSheetDialog(
    state: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    sheetContent: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit = { Box(Modifier.fillMaxSize()) }
) {
    // This scope is tied to the composition, so a hide started by dismiss is cancelled if the
    // dialog leaves the composition.
    val scope = rememberCoroutineScope()
    val isVisible = state.isVisible

    // hide() is a suspending animation, so it needs a coroutine; keying on state and scope reuses
    // the same lambda across recompositions.
    val dismiss: () -> Unit = remember(state, scope) {
        { scope.launch { state.hide() } }
    }
    // The handler is active only while the sheet is visible, so a hidden sheet lets back presses
    // reach other handlers.
    BackHandler(isVisible, dismiss)

    // Zero elevation and a transparent background hide the layout's own surface, so the handle bar
    // shows against the scrim and only the inner Box draws the card and its shadow.
    ModalBottomSheetLayout(
        sheetContent = {
            // Handle bar above the sheet
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = YooTheme.dimens.spaceXS)
                    .size(width = YooTheme.dimens.space2XL, height = YooTheme.dimens.space2XS)
                    .background(
                        color = YooTheme.colors.type.ghostInverse,
                        shape = RoundedCornerShape(YooTheme.dimens.space3XS)
                    )
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = YooTheme.dimens.elevationDefault,
                        shape = RoundedCornerShape(
                            topStart = YooTheme.dimens.radiusDialog,
                            topEnd = YooTheme.dimens.radiusDialog,
                        ),
                        clip = true
                    )
                    .background(color = YooTheme.colors.theme.tintCard)
            ) { sheetContent() }
        },
        modifier = modifier.testTag(YmBottomSheetDialogTestTags.BOTTOM_SHEET_DIALOG_ROOT),
        sheetState = state,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = content
    )
}
