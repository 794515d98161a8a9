/*
 * Describes the error dialogs of the downloads screen as parcelable values, each carrying string
 * resource ids for a title, an optional subtitle, a positive button and an optional negative
 * button. Each subclass sets defaults for all four ids and passes its overridden values up to the
 * sealed parent. Code that holds only the parent type therefore reads the same ids; a null
 * subtitle or negative button id means that part is not set.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import one.premier.features.downloads.ui_handheld.profile_downloads.R

/**
 * The fields are open so each subclass can override them with its own defaults, while the parent
 * constructor still receives the same values.
 */
@Parcelize
sealed class DownloadErrorDialogType(
    open val title: Int,
    open val subtitle: Int? = null,
    open val positiveButtonText: Int,
    open val negativeButtonText: Int? = null,
) : Parcelable {

    /**
     * Unlike the parent, subtitle and negative button are non-null Int here, so this case always
     * has both ids set.
     */
    @Parcelize
    data class VideoExpired(
        override val title: Int = R.string.downloads_pop_up_storage_life_title,
        override val subtitle: Int = R.string.video_expired_dialog_subtitle,
        override val positiveButtonText: Int = R.string.downloads_pop_up_storage_life_first_button_text,
        override val negativeButtonText: Int = R.string.downloads_popup_delete_confirmation_delete_button_text
    ) : DownloadErrorDialogType(
        title = title,
        subtitle = subtitle,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
    )

    /**
     * Has a subtitle but a null negative button by default, so only the positive button id is set
     * unless a caller passes one.
     */
    @Parcelize
    data class NoInternet(
        override val title: Int = R.string.no_internet_dialog_title,
        override val subtitle: Int = R.string.no_internet_dialog_subtitle,
        override val positiveButtonText: Int = R.string.downloads_notification_retry_button_text,
        override val negativeButtonText: Int? = null,
    ) : DownloadErrorDialogType(
        title = title,
        subtitle = subtitle,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText
    )

    /**
     * Only the title and positive button have defaults; subtitle and negative button stay null
     * unless a caller supplies them.
     */
    @Parcelize
    data class ReloadFailed(
        override val title: Int = R.string.error_download_dialog_title,
        override val subtitle: Int? = null,
        override val positiveButtonText: Int = R.string.downloads_notification_retry_button_text,
        override val negativeButtonText: Int? = null,
    ) : DownloadErrorDialogType(
        title = title,
        subtitle = subtitle,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
    )

}
