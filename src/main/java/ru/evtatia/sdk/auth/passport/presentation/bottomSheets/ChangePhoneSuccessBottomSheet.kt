/*
 * Shows a modal bottom sheet confirming a phone change, with an optional title that holds the
 * phone number, a body text and one button. The caller owns the sheet state and decides when the
 * sheet is shown. The button and the sheet's own dismiss request both call the same onDismiss, so
 * the caller alone decides how the sheet is hidden. The preview shows this pattern by clearing its
 * visibility flag only from inside the dismiss callback.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveThemeColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * The caller keeps sheetState and must stop calling this composable once onDismiss has hidden the
 * sheet, as the preview does.
 */
@Composable
fun ChangePhoneSuccessBottomSheet(
    data: ChangePhoneSuccessBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {
        // With a null phone the title is skipped entirely, and the body text then has only spaceXS
        // above it, since only the title adds spaceM at the top.
        if (data.phone != null) {
            // The phone string fills the title resource's format argument, for example
            // "+70000000000" in the preview.
            Text(
                text = stringResource(R.string.auth_change_phone_success_title, data.phone),
                style = YooTheme.typography.title3,
                modifier = Modifier
                    .testTag("ChangePhoneSuccessBottomSheetTestTags.titleText")
                    .fillMaxWidth()
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        bottom = 0.dp,
                    )
            )
        }
        // The body colour comes from resolveThemeColor instead of the typography's default colour.
        Text(
            text = stringResource(R.string.auth_change_phone_success_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceXS,
                    bottom = YooTheme.dimens.spaceM,
                ),
            style = YooTheme.typography.body.copy(
                color = YooTheme.resolveThemeColor(),
            ),
        )
        // The button calls the same onDismiss as the sheet's own dismiss request, so both ways of
        // closing run the same caller logic.
        PrimaryButtonView(
            text = stringResource(R.string.auth_change_phone_success_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    top = 0.dp,
                    bottom = YooTheme.dimens.spaceM,
                ),
            onClick = onDismiss,
        )
    }
}

@Preview
@Composable
private fun ChangePhoneSuccessBottomSheetPreview() {
    // This flag keeps the sheet in composition; it starts false, so the preview first shows only
    // the button.
    val isShowSheet = remember { mutableStateOf(false) }
    // Setting skipPartiallyExpanded to false lets the sheet rest in its partially expanded state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
    )
    // This scope is handed to dismiss so that hiding runs in a scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()
    YooTheme(isLightTheme = true) {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(YooTheme.ThemeBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    text = "Показать шторку",
                    onClick = { isShowSheet.value = true },
                )
            }
        }
        // The sheet is composed only while the flag is set, and sheetState is reused each time it
        // is shown again.
        if (isShowSheet.value) {
            ChangePhoneSuccessBottomSheet(
                data = ChangePhoneSuccessBottomSheetData("+70000000000"),
                sheetState = sheetState,
                onDismiss = {
                    sheetState.dismiss(coroutineScope) {
                        // The flag is cleared inside the callback given to dismiss rather than at
                        // once, so removing the sheet waits until dismiss calls back.
                        isShowSheet.value = false
                    }
                },
            )
        }
    }
}
