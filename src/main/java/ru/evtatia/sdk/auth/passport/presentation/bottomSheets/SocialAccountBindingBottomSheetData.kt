/*
 * Holds the title and button text for the social account binding sheet.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

data class SocialAccountBindingBottomSheetData(
    val title: String,
    val actionText: String
)
