/*
 * Holds one row of the downloads list as ready-to-show values: texts, image, age rating, status,
 * progress and which control the row offers.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.models

import gpm.tnt_premier.domain.entity.download.DownloadState
import gpm.tnt_premier.objects.PostModel

data class DownloadsItem(
	val id: String,
	val title: String,
	val subtitle: String,
	val imageUrl: String,
	val ageRestriction: Int?,
	val status: DownloadState.Status,
	val statusText: String,
	val progress: Float,
	val progressText: String,
	val progressVisible: Boolean,
	val controlState: ControlState,
	val canPlay: Boolean
) : PostModel {

	/**
	 * Tells which control the row offers; the view passes it back with the click to
	 * onControlClick.
	 */
	enum class ControlState {
		PAUSE,
		RESUME,
		NONE,
	}

}
