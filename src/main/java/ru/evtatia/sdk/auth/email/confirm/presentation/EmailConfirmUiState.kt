/*
 * Models the email confirmation screen's state as either Init, which carries no data, or Content,
 * which holds every value the screen renders.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import org.threeten.bp.OffsetDateTime

sealed interface EmailConfirmUiState {
    data object Init : EmailConfirmUiState
    /**
     * failure is nullable; the previews pass null when no error is shown.
     */
    data class Content(
        val confirmCode: String,
        val email: String,
        val nextAvailableFrom: OffsetDateTime,
        val isConfirmEnabled: Boolean,
        val isProgress: Boolean,
        val offersIsChecked: Boolean,
        val failure: String?
    ) : EmailConfirmUiState
}
