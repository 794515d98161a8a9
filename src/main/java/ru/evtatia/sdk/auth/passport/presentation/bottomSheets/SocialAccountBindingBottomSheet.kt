/*
 * Shows a modal bottom sheet with a title and one full-width primary button, both filled from
 * SocialAccountBindingBottomSheetData, plus a dark-theme preview that opens the sheet on demand.
 * The caller supplies the SheetState and the onDismiss callback. The same onDismiss is wired to
 * the button click and to the sheet's own dismiss, so both ways of closing go through one path.
 * The preview keeps a boolean flag that decides whether the sheet is composed at all, and clears
 * it through that callback.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * Holds no state of its own, so visibility depends on whether the caller composes it, as the
 * preview below does.
 */
@Composable
fun SocialAccountBindingBottomSheet(
    data: SocialAccountBindingBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // The title is padded on every side, while the button has no top padding, so the gap between
    // them comes only from the title's bottom padding.
    YmModalBottomSheet(
        bottomSheetState = sheetState,
        content = {
            Text(
                text = data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(YooTheme.dimens.spaceM),
                style = YooTheme.typography.title3
            )
            PrimaryButtonView(
                text = data.actionText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    ),
                onClick = onDismiss
            )
        },
        onDismiss = onDismiss
    )
}

@Preview
@Composable
private fun SocialAccountBindingBottomSheetPreview() {
    // Starts false, so the preview first shows only the launch button, and the sheet appears once
    // it is tapped.
    val isBottomSheetShown = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    YooTheme(isInDarkTheme = true) {
        Scaffold { paddings ->
            Box(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
                    .background(ThemeBackgroundColor.of(YooTheme)),
                contentAlignment = Alignment.Center,
            ) {
                PrimaryButtonView(
                    text = "Показать шторку",
                    onClick = { isBottomSheetShown.value = true }
                )
            }
        }
        // The flag is set back to false only inside the callback passed to dismiss, and that is
        // what removes the sheet from composition.
        if (isBottomSheetShown.value) {
            // The title resource takes one format argument, here a sample service name.
            SocialAccountBindingBottomSheet(
                data = SocialAccountBindingBottomSheetData(
                    title = stringResource(R.string.auth_social_account_binding_success_dialog_title, "Сбер"),
                    actionText = stringResource(R.string.auth_social_account_binding_success_dialog_action)
                ),
                sheetState = sheetState,
                onDismiss = {
                    sheetState.dismiss(coroutineScope) { isBottomSheetShown.value = false }
                }
            )
        }
    }
}
