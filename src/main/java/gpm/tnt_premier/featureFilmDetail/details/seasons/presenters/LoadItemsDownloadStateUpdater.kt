/*
 * Sets each loaded episode's downloadState. Downloadable items get their mapped current-profile
 * download from the presenter's DownloadHelper, and other items get Hidden. Being a function type,
 * it goes straight to forEach in loadItems.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import gpm.tnt_premier.domain.entity.orFalse
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem

class LoadItemsDownloadStateUpdater(
	private val presenter: EpisodesDetailsPresenter
) : (VideosItem) -> Unit {

	override fun invoke(item: VideosItem) {
		// A null isDownloadAllowed counts as false, so such items are hidden.
		item.downloadState = if (item.isDownloadAllowed.orFalse()) {
			val download = presenter.downloadHelper.getDownloadCurrentProfile(item.id)
			presenter.downloadStateMapper.map(download)
		} else {
			DownloadStateModel(DownloadStateModel.ControlState.Hidden, "")
		}
	}

}
