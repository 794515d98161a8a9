/*
 * Turns the domain PhoneConfirm state into screen state, adding the phone, code length and
 * next-available time that the caller passes in.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal fun PhoneConfirm.State.mapToUiState(
    resourceMapper: ResourceMapper,
    phone: String?,
    codeLength: Int,
    nextAvailableFrom: OffsetDateTime
): PhoneConfirmUiState {
    // Both branches yield Content and never Init: Progress sets isProgress true with no failure,
    // while Content sets it false and maps any error to text, leaving failure null when there is
    // no error.
    return when (val state = this) {
        is PhoneConfirm.State.Progress -> PhoneConfirmUiState.Content(
            confirmCode = state.confirmCode,
            phone = phone,
            codeLength = codeLength,
            nextAvailableFrom = nextAvailableFrom,
            isProgress = true
        )

        is PhoneConfirm.State.Content -> PhoneConfirmUiState.Content(
            confirmCode = state.confirmCode,
            phone = phone,
            codeLength = codeLength,
            nextAvailableFrom = nextAvailableFrom,
            isProgress = false,
            failure = state.error?.let(resourceMapper::map)
        )
    }
}
