/*
 * Shows a resend button that stays disabled behind a countdown label until availableFrom has
 * passed, then shows the plain label. Countdown text and expiry arrive through callbacks passed to
 * CountDownTimerManager, which write into remembered state.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView

@Composable
internal fun ResendTimerButton(
    modifier: Modifier,
    @StringRes textResId: Int,
    @StringRes formatResId: Int,
    availableFrom: LocalDateTime,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val timerText = remember { mutableStateOf("") }
    val isResendAvailable = remember { mutableStateOf(false) }
    // Remembered lambdas keep the same callback instances across recompositions.
    CountDownTimerManager(
        onTimerUpdate = remember { { text: String -> timerText.value = text } },
        onTimerExpired = remember { { isResendAvailable.value = true } }
    ).startTimerIfNeed(availableFrom = availableFrom)
    // This is recomputed from the clock on every recomposition, so availability follows the time
    // even before the expiry callback fires.
    isResendAvailable.value = availableFrom.isBefore(LocalDateTime.now())
    FlatButtonView(
        text = if (isResendAvailable.value) {
            stringResource(textResId)
        } else {
            stringResource(formatResId, timerText.value)
        },
        modifier = modifier,
        enabled = isResendAvailable.value && enabled,
        onClick = onClick
    )
}
