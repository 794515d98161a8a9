/*
 * Shows a modal bottom sheet that confirms an email was added or changed. It has a title with the
 * new address, a body text and a close button. Two flags in the data pick the texts: whether the
 * user already had an email, and whether marketing was accepted. The caller owns the sheet state
 * and the dismiss logic, and the preview shows one way to wire them with a local visibility flag
 * and a coroutine scope.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveBackgroundColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveThemeColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * The sheet is shown whenever this composable is in composition, so the caller controls visibility
 * by including or leaving it out, and onDismiss must make that happen.
 */
@Composable
fun ChangeEmailSuccessBottomSheet(
    data: ChangeEmailSuccessBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // The platform's dismiss request and the button both call the same onDismiss, so every close
    // path runs the caller's logic.
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        // With a null email no title is drawn, while the body and button still appear.
        data.email?.let { email ->
            Text(
                modifier = Modifier
                    .testTag("ChangeEmailSuccessBottomSheetTestTags.titleText")
                    .fillMaxWidth()
                    .padding(start = YooTheme.dimens.spaceM, top = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM),
                text = if (data.userHadEmail) {
                    // The email is put into the string resource, so the title changes with the
                    // address.
                    stringResource(R.string.auth_change_email_success_title_change, email)
                } else {
                    stringResource(R.string.auth_change_email_success_title_add, email)
                },
                style = YooTheme.typography.title3
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceXS,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                ),
            text = if (data.userHadEmail) {
                // If userHadEmail is true, this text is used whatever marketingAccepted is; for
                // example, true and true still yields the changed text.
                stringResource(R.string.auth_change_email_success_text_changed)
            } else {
                // The marketing flag only chooses between the two texts for adding a first email.
                if (data.marketingAccepted) {
                    stringResource(R.string.auth_change_email_success_text_add_marketing)
                } else {
                    stringResource(R.string.auth_change_email_success_text_add)
                }
            },
            style = YooTheme.typography.body.copy(
                color = YooTheme.resolveThemeColor()
            )
        )

        // The button does not close the sheet by itself; it only calls onDismiss.
        PrimaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                ),
            text = stringResource(R.string.auth_change_phone_success_button),
            onClick = onDismiss,
        )
    }
}

@Preview
@Composable
private fun ChangeEmailSuccessBottomSheetPreview() {
    // The flag starts false, so the sheet appears only after the button is tapped.
    var showSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    YooTheme(darkTheme = true) {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(YooTheme.resolveBackgroundColor()),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    text = "Показать шторку",
                    onClick = { showSheet = true }
                )
            }
        }

        if (showSheet) {
            // This data, with userHadEmail false and marketingAccepted false, picks the add-title
            // and the plain add body text. On dismiss, a lambda that clears the flag is handed to
            // dismiss together with the scope.
            ChangeEmailSuccessBottomSheet(
                data = ChangeEmailSuccessBottomSheetData(
                    email = "test@mail.example",
                    userHadEmail = false,
                    marketingAccepted = false
                ),
                sheetState = sheetState,
                onDismiss = { sheetState.dismiss(scope) { showSheet = false } }
            )
        }
    }
}
