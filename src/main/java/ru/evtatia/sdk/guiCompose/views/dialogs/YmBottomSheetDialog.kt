/*
 * Shows a themed modal bottom sheet over page content, driven by a ModalBottomSheetState that the
 * caller creates and owns. The sheet slot stacks a small rounded drag handle above a full-width
 * card with rounded top corners, a shadow and a tinted background, and the caller's sheetContent
 * runs inside that card. A back press while the sheet is visible hides the sheet through the same
 * state.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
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
 * The opt-in is required because ModalBottomSheetLayout and ModalBottomSheetState are experimental
 * Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun YmBottomSheetDialog(
    state: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    sheetContent: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit = { },
) {
    // hide() is a suspending animation, so it needs a coroutine scope that is cancelled when this
    // composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The handler is enabled only while the sheet is visible, so when the sheet is hidden, back
    // presses pass to other handlers.
    BackHandler(enabled = state.isVisible) {
        coroutineScope.launch { state.hide() }
    }
    // Zero elevation and a transparent sheet colour stop the layout's own surface from drawing
    // behind the handle, so the card's shadow and tint are the only ones shown.
    ModalBottomSheetLayout(
        modifier = modifier.testTag("YmBottomSheetDialog.root"),
        sheetState = state,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            // Drag handle shown above the sheet card
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = YooTheme.dimens.spaceXS)
                    .size(width = YooTheme.dimens.space2XL, height = YooTheme.dimens.space2XS)
                    .background(
                        color = YooTheme.colors.type.ghostInverse,
                        shape = RoundedCornerShape(size = YooTheme.dimens.space3XS)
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
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        clip = true
                    )
                    .background(color = YooTheme.colors.theme.tintCard),
                content = sheetContent,
            )
        },
        content = content,
    )
}
