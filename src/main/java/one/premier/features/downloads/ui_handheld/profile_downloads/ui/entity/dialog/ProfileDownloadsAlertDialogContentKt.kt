/*
 * Reduces both dialog type families to the same ProfileDownloadsAlertDialogContent by copying each
 * id unchanged.
 */
@file:JvmName("ProfileDownloadsAlertDialogContentKt")

package one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog

/**
 * Works on any subclass through the parent's open properties, so each subclass's defaults reach
 * the result.
 */
fun DownloadErrorDialogType.toAlertContent() = ProfileDownloadsAlertDialogContent(
    title = title,
    subtitle = subtitle,
    positiveButtonText = positiveButtonText,
    negativeButtonText = negativeButtonText,
)

/**
 * Same field-for-field copy for the delete confirmation type.
 */
fun DownloadConfirmDeleteDialogType.toAlertContent() = ProfileDownloadsAlertDialogContent(
    title = title,
    subtitle = subtitle,
    positiveButtonText = positiveButtonText,
    negativeButtonText = negativeButtonText,
)
