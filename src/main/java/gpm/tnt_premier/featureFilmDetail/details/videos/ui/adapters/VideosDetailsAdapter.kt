/*
 * Combines a loading-message delegate and a video-item delegate into one post adapter for the
 * videos section. updateItems lets callers change VideosItem rows in place and redraw only the
 * changed ones.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.ui.adapters

import gpm.tnt_premier.featureBase.models.ItemLoadingInfo
import gpm.tnt_premier.featureBase.ui.adapters.LoadingInfoAdapter
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem

internal class VideosDetailsAdapter(
    onImageClick: (VideosItem) -> Unit,
    onDownloadClick: (VideosItem) -> Unit,
    onLoadingMessageClick: (ItemLoadingInfo) -> Unit,
) : PostAdapter(
    LoadingInfoAdapter(onLoadingMessageClick),
    VideosDetailsItemsAdapter(onImageClick, onDownloadClick)
) {

    fun updateItems(update: (VideosItem) -> Boolean) {
        postModels.forEachIndexed { index, item ->
            if (item is VideosItem) {
                // The lambda both changes the item and reports whether it did, so rows where it
                // returns false are not rebound.
                if (update(item)) {
                    notifyItemChanged(index)
                }
            }
        }
    }

}
