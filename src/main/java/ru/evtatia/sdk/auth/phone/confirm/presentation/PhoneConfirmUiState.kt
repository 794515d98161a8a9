/*
 * Screen states: Init carries no data, while Content holds the entered code, expected code length,
 * next-available time, a progress flag and optional failure text.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import org.threeten.bp.OffsetDateTime

internal sealed interface PhoneConfirmUiState {

    data object Init : PhoneConfirmUiState

    data class Content(
        val confirmCode: String,
        val phone: String?,
        val codeLength: Int,
        val nextAvailableFrom: OffsetDateTime,
        val isProgress: Boolean,
        val failure: String? = null
    ) : PhoneConfirmUiState
}
