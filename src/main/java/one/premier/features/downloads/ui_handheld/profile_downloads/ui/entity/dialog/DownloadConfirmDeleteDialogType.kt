/*
 * Lists the delete-confirmation dialog variants as parcelable values holding string resource ids,
 * so a variant can be carried through a Bundle or saved state. Each subclass overrides title and
 * subtitle with its own defaults and hands them to the parent constructor. Both button texts keep
 * the parent defaults of delete and cancel.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

import one.premier.features.downloads.ui_handheld.profile_downloads.R

/**
 * subtitle and negativeButtonText are nullable here, yet every shown subclass supplies a non-null
 * subtitle and leaves the negative button at its default.
 */
@Parcelize
sealed class DownloadConfirmDeleteDialogType(
    @StringRes open val title: Int,
    @StringRes open val subtitle: Int? = null,
    @StringRes val positiveButtonText: Int = R.string.downloads_popup_delete_confirmation_delete_button_text,
    @StringRes val negativeButtonText: Int? = R.string.downloads_popup_delete_confirmation_cancel_button_text
) : Parcelable {

    @Parcelize
    data class DeleteSingleItem(
        @StringRes override val title: Int = R.string.downloads_popup_delete_single_item_title,
        @StringRes override val subtitle: Int = R.string.downloads_popup_delete_single_item_description
    ) : DownloadConfirmDeleteDialogType(title, subtitle)

    @Parcelize
    data class DeleteSelectedItems(
        @StringRes override val title: Int = R.string.downloads_popup_delete_selected_item_title,
        @StringRes override val subtitle: Int = R.string.downloads_popup_delete_selected_item_description
    ) : DownloadConfirmDeleteDialogType(title, subtitle)

    @Parcelize
    data class DeleteAllItems(
        @StringRes override val title: Int = R.string.downloads_popup_delete_all_items_title,
        @StringRes override val subtitle: Int = R.string.downloads_popup_delete_all_items_description
    ) : DownloadConfirmDeleteDialogType(title, subtitle)

}
