/*
 * Actions for the content card's download logic: fragment pause, destroy and view-destroy events,
 * plus updates to the id of the video being downloaded.
 */
package one.premier.features.downloads.ui_handheld.content_card.presentation.entity

import one.premier.base.redux.api.IAction

internal sealed interface CcDownloadAction : IAction {
    data object OnFragmentPaused : CcDownloadAction
    data object OnFragmentDestroyed : CcDownloadAction
    data object OnFragmentViewDestroyed : CcDownloadAction
    data class UpdateDownloadingVideoId(val videoId: String?) : CcDownloadAction
}
