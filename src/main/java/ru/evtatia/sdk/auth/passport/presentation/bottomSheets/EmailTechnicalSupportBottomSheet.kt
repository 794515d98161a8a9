/*
 * Shows a modal bottom sheet with an explanation text and one button that closes the sheet and
 * opens a feedback form URL in an external app. Failures to find such an app are reported by
 * sending an alert into a caller-supplied notice channel rather than shown here. The caller owns
 * the sheet state and decides how dismissal hides the sheet. A preview composable wires these
 * pieces together, toggling visibility with a boolean state.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveBackgroundColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveThemeColor
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Built once from baseHost at file load, so the form address follows whatever host that value
 * resolves to.
 */
private val FEEDBACK_URL = "https://forms.$baseHost/form/novyj-centr-avtorizacii-reshenie-problem"

/**
 * Renders nothing itself for visibility: callers compose it only while the sheet should be shown
 * and remove it from onDismiss.
 */
@Composable
fun EmailTechnicalSupportBottomSheet(
    data: EmailTechnicalSupportBottomSheetData,
    sheetState: SheetState,
    notices: Channel<Notice>,
    onDismiss: () -> Unit
) {
    // Read during composition because the click lambda below is not composable and cannot query
    // LocalContext itself.
    val context = LocalContext.current

    // onDismissRequest fires on swipe-down or outside taps, so those paths and the button share
    // the same onDismiss handler.
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        Text(
            text = data.explanationText,
            style = YooTheme.typography.body.copy(color = YooTheme.resolveThemeColor()),
            modifier = Modifier.fillMaxWidth().padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.spaceM,
                end = YooTheme.dimens.spaceM,
                bottom = YooTheme.dimens.spaceM
            )
        )
        // onDismiss runs before the launch attempt, so the sheet closes even when no browser is
        // found and the alert appears afterwards.
        PrimaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = 0.dp,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                ),
            text = stringResource(id = R.string.auth_email_confirm_support_button),
            onClick = {
                // Opens the feedback form in a browser; shows an alert when no browser is available
                onDismiss()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Uri.parse does not validate; an unusable address surfaces only when
                    // startActivity finds no handler.
                    intent.data = Uri.parse(FEEDBACK_URL)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // trySend does not suspend, so it can be called from this plain click handler;
                    // its result is ignored, so the alert is lost if the channel cannot accept it.
                    notices.trySend(Notice.alert(context.getString(R.string.auth_error_no_browser)))
                }
            }
        )
    }
}

@Preview
@Composable
private fun EmailTechnicalSupportBottomSheetPreview() {
    val showSheet = remember { mutableStateOf(false) }
    // Passing false keeps the half-expanded position available, so the sheet may open partly
    // before full expansion.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()

    // Remembered so the same channel instance survives recompositions of the preview.
    val notices = remember { Channel<Notice>() }
    YooTheme {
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
                    onClick = { showSheet.value = true }
                )
            }
        }
        if (showSheet.value) {
            // Dismissal first animates the sheet closed via dismiss(scope), and only then clears
            // showSheet so the sheet leaves composition.
            EmailTechnicalSupportBottomSheet(
                data = EmailTechnicalSupportBottomSheetData(
                    explanationText = stringResource(id = R.string.auth_password_recovery_dialog_title)
                ),
                sheetState = sheetState,
                onDismiss = { sheetState.dismiss(scope) { showSheet.value = false } },
                notices = notices
            )
        }
    }
}
