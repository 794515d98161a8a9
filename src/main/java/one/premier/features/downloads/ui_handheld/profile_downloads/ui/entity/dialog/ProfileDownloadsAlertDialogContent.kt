/*
 * Holds the four string resource ids an alert needs, with nulls for the optional subtitle and
 * negative button.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog

import androidx.annotation.StringRes

data class ProfileDownloadsAlertDialogContent(
    @StringRes val title: Int,
    @StringRes val subtitle: Int?,
    @StringRes val positiveButtonText: Int,
    @StringRes val negativeButtonText: Int?,
)
