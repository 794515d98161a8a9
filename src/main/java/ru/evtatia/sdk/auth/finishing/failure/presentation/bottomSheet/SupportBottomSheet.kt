/*
 * Shows a modal bottom sheet that offers support contact by email or by phone, plus a preview that
 * opens and closes it. SupportBottomSheet puts a headline and two tappable rows inside
 * YmModalBottomSheet, and each row reports through the caller's callbacks. The caller owns the
 * sheet state and decides when the sheet is in composition. The preview keeps visibility in a
 * remembered flag and composes the sheet only while that flag is set.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.auth.utils.formatAndMaskNumber
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlineSecondaryView
import ru.evtatia.sdk.guiCompose.views.listItems.icon.ItemValueIconView

@Composable
internal fun SupportBottomSheet(
    supportPhone: String,
    sheetState: SheetState,
    onOpenEmail: () -> Unit,
    onOpenPhone: () -> Unit,
    onDismiss: () -> Unit
) {
    // The same onDismiss is given to the sheet and called from each row, so a row tap and a
    // dismissal of the sheet both reach the caller's handler.
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
    ) {
        HeadlineSecondaryView(
            text = stringResource(R.string.auth_yandex_acquire_registration_support).uppercase()
        )
        // onDismiss runs before onOpenEmail, so the sheet is asked to close before the email
        // action starts.
        ItemValueIconView(
            title = stringResource(R.string.auth_contact_dialog_email),
            onClick = {
                onDismiss()
                onOpenEmail()
            }
        )
        ItemValueIconView(
            modifier = Modifier.padding(bottom = YooTheme.dimens.space3XL),
            title = stringResource(R.string.auth_contact_dialog_phone, supportPhone.formatAndMaskNumber()),
            onClick = {
                onDismiss()
                onOpenPhone()
            }
        )
    }
}

@Preview
@Composable
private fun SupportBottomSheetPreview() {
    // The flag starts false, so the sheet appears only after the button is tapped.
    val isVisible = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    YooTheme(isPreview = true) {
        Scaffold { paddings ->
            Box(
                modifier = Modifier.padding(paddings).fillMaxSize().background(ThemeBackgroundColor()),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    title = "Показать штору",
                    onClick = { isVisible.value = true }
                )
            }
        }
        // Leaving composition is what finally removes the sheet. The flag is cleared in the block
        // given to sheetState.dismiss.
        if (isVisible.value) {
            SupportBottomSheet(
                supportPhone = "8-800-555-35-35",
                sheetState = sheetState,
                onOpenEmail = {},
                onOpenPhone = {},
                onDismiss = {
                    sheetState.dismiss(scope) { isVisible.value = false }
                },
            )
        }
    }
}
