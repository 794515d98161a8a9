/*
 * Turns a content card's download prepare state and download item into the state of the card's top
 * icon button. build checks the cases in priority order: pending or preparing first, then
 * disabled, then a prepare error. Only when none of these apply does it call
 * buildFromDownloadItem. That method asks the shared DownloadButtonUiStateBuilder for a
 * DownloadButtonStatus and maps it to an icon, a title, a title color and, for active downloads, a
 * progress value. The class keeps no mutable state, and the icon drawable ids are fixed fields.
 */
package one.premier.features.downloads.ui_handheld.content_card.presentation.mappers

import androidx.annotation.AttrRes

import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder

import one.premier.features.downloads.ui_handheld.content_card.domain.entity.CcDownloadItemState
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.DownloadPrepareState
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.isDownloadNotAvailable
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.isPendingOrPreparing
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcButtonType
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcDownloadButtonUiState
import one.premier.features.downloads.ui_handheld.shared.domain.mappers.DownloadButtonUiStateBuilder
import one.premier.features.downloads.ui_handheld.shared.ui.compose.buttons.contentCardButtonTitleResId
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus

class ContentCardDownloadButtonUiStateBuilder(
    private val downloadButtonUiStateBuilder: DownloadButtonUiStateBuilder,
) {

    /**
     * Returns a Pending, Disabled, Error or Success state wrapped in CcDownloadButtonUiState, and
     * takes the first branch of the when below that matches.
     */
    fun build(
        buttonType: CcButtonType,
        ccDownloadItemState: CcDownloadItemState,
        canDownload: Boolean?,
    ): CcDownloadButtonUiState {
        val downloadPrepareState = ccDownloadItemState.downloadPrepareState

        // True only when the prepare state is DownloadPrepareState.Error and it carries a non-null
        // error; any other prepare state, or a missing one, gives false.
        val isError = (downloadPrepareState as? DownloadPrepareState.Error)?.error != null
        // A null canDownload counts as not allowed. For example, with no prepare state and
        // canDownload = null, this is true and the button shows Disabled.
        val isDisabled = (downloadPrepareState?.isDownloadNotAvailable() == true) || canDownload != true

        // Branch order sets priority. Pending wins over disabled, and disabled wins over error, so
        // a prepare error on content that cannot be downloaded shows Disabled rather than Error.
        val state = when {
            downloadPrepareState?.isPendingOrPreparing() == true -> TopIconButtonBinder.States.Pending()

            isDisabled -> TopIconButtonBinder.States.Disabled(
                iconResId = downloadIconRes,
                titleResId = one.premier.features.downloads.ui_handheld.shared.R.string.cc_download_button_title_not_downloaded,
                titleColorResId = when (buttonType) {
                    // MOVIE cards use the secondary icon color attribute, and every other button
                    // type uses the primary one; the else branch repeats this choice for Success
                    // states.
                    CcButtonType.MOVIE -> R.attr.colorIconSecondary
                    else -> R.attr.colorIconPrimary
                }
            )

            // isError is true only for DownloadPrepareState.Error, so downloadPrepareState is
            // smart-cast to it on this branch.
            isError -> TopIconButtonBinder.States.Error(
                iconResId = errorIconRes,
                titleResId = when (downloadPrepareState.error) {
                    is StartDownloadException.NetworkNotAvailableException,
                    is StartDownloadException.VpnIsOnException -> one.premier.features.downloads.ui_handheld.shared.R.string.cc_download_button_title_error_no_network
                    is StartDownloadException.LowStorageException -> one.premier.features.downloads.ui_handheld.shared.R.string.cc_download_button_title_error_not_enough_storage
                    else -> one.premier.features.downloads.ui_handheld.shared.R.string.cc_download_button_title_error
                }
            )

            else -> {
                // Passed down only as the title color, because buildFromDownloadItem applies it to
                // Success states and gives Error states no color.
                val iconColorAttrRes = when (buttonType) {
                    CcButtonType.MOVIE -> R.attr.colorIconSecondary
                    else -> R.attr.colorIconPrimary
                }
                // The download item may be null, and it is passed as is to the shared builder,
                // which decides the status for that case.
                buildFromDownloadItem(
                    downloadItem = ccDownloadItemState.downloadItem,
                    iconColorAttrRes = iconColorAttrRes,
                )
            }
        }

        return CcDownloadButtonUiState(
            topButtonState = state,
        )
    }

    private fun buildFromDownloadItem(
        downloadItem: DownloadItem?,
        @AttrRes iconColorAttrRes: Int,
    ): TopIconButtonBinder.States {
        val downloadButtonUiState = downloadButtonUiStateBuilder.build(
            downloadItem = downloadItem
        )
        // Computed once from the status and used by most branches below, but the
        // ContentUnavailable branch ignores it and uses the generic error title.
        val titleRes = downloadButtonUiState.downloadStatus.contentCardButtonTitleResId

        // ContentUnavailable must stay above the general Error branch. Branches are tried in
        // order, so putting the general branch first would catch ContentUnavailable and leave its
        // branch unreachable.
        return when (val status = downloadButtonUiState.downloadStatus) {
            is DownloadButtonStatus.NotDownloaded -> TopIconButtonBinder.States.Success(
                iconResId = downloadIconRes,
                titleResId = titleRes,
                titleColorResId = iconColorAttrRes
            )

            is DownloadButtonStatus.Queued -> {
                // Queued shows no icon but does show the progress value, unlike NotDownloaded and
                // Downloaded, which pass none.
                TopIconButtonBinder.States.Success(
                    iconResId = null,
                    titleResId = titleRes,
                    titleColorResId = iconColorAttrRes,
                    progress = downloadButtonUiState.normalizedPercent
                )
            }

            is DownloadButtonStatus.Paused -> TopIconButtonBinder.States.Success(
                iconResId = resumeIconRes,
                titleResId = titleRes,
                titleColorResId = iconColorAttrRes,
                progress = downloadButtonUiState.normalizedPercent
            )

            is DownloadButtonStatus.InProgress -> TopIconButtonBinder.States.Success(
                iconResId = pauseIconRes,
                titleResId = titleRes,
                titleColorResId = iconColorAttrRes,
                progress = downloadButtonUiState.normalizedPercent
            )

            is DownloadButtonStatus.AfterLoaded,
            is DownloadButtonStatus.Downloaded -> TopIconButtonBinder.States.Success(
                iconResId = completedIconRes,
                titleResId = titleRes,
                titleColorResId = iconColorAttrRes
            )

            is DownloadButtonStatus.Error.ContentUnavailable -> TopIconButtonBinder.States.Error(
                iconResId = errorIconRes,
                titleResId = one.premier.features.downloads.ui_handheld.shared.R.string.cc_download_button_title_error
            )

            is DownloadButtonStatus.Error -> TopIconButtonBinder.States.Error(
                iconResId = errorIconRes,
                titleResId = titleRes
            )
        }
    }


     /**
      * Drawable ids from the uikit resources. This arrow is shared by the Disabled state and the
      * NotDownloaded status.
      */
     private val downloadIconRes: Int = R.drawable.ic_header_download_arrow
     private val completedIconRes: Int = R.drawable.ic_header_download_completed
     private val resumeIconRes: Int = R.drawable.ic_header_download_arrow_down
     private val pauseIconRes: Int = R.drawable.ic_header_download_pause
     /**
      * Used by every Error state, whether it comes from a prepare error in build or from an error
      * status in buildFromDownloadItem.
      */
     private val errorIconRes: Int = R.drawable.ic_header_error

}
