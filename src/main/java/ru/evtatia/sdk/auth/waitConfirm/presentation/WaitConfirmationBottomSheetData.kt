/*
 * Holds the estimation time that seeds the sheet and its view model.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

internal data class WaitConfirmationBottomSheetData(
    val estimation: OffsetDateTime
)
