/*
 * Immutable holder of a nullable email and two boolean flags, compared by value.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

data class ChangeEmailSuccessBottomSheetData(
    val email: String?,
    val userHadEmail: Boolean,
    val marketingAccepted: Boolean
)
