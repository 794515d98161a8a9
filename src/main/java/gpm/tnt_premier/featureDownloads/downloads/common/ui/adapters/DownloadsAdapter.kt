/*
 * Drives the downloads list, which mixes download rows and find rows and sends each model to the
 * delegate that accepts it. updateItems swaps the whole model list and lets DiffUtil work out
 * which rows to insert, remove or rebind. DiffCallback decides row identity by type and id, and
 * decides whether content changed mainly by download status.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters

import androidx.recyclerview.widget.DiffUtil

import gpm.tnt_premier.domain.entity.download.DownloadState
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.featureDownloads.downloads.common.models.FindItem
import gpm.tnt_premier.objects.PostModel

class DownloadsAdapter(listener: DownloadsItemListener, onFindClick: (FindItem) -> Unit = {}) : PostAdapter(
    DownloadsItemAdapter(listener),
    FindItemAdapter(onFindClick)
) {

    fun updateItems(items: List<PostModel>) {
        // The list is copied before clearing, because postModels is cleared on the next line; the
        // diff needs the old contents, not an emptied list.
        val oldList = postModels.toList()
        postModels.clear()
        postModels.addAll(items)
        // With move detection off, a row whose position changed shows up as a removal plus an
        // insertion.
        DiffUtil
            .calculateDiff(DiffCallback(oldList, postModels), false)
            .dispatchUpdatesTo(this)
    }

    class DiffCallback(private val oldList: List<PostModel>, private val newList: List<PostModel>) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Any two find rows count as the same row, so the list is treated as having a single
            // find entry. A find row and a download row never match.
            return when {
                (oldItem is FindItem) && (newItem is FindItem) -> true
                (oldItem is DownloadsItem) && (newItem is DownloadsItem) -> (oldItem.id == newItem.id)
                else -> false
            }
        }

        /**
         * Only the status decides a download row's content. A change in title or image alone does
         * not trigger a rebind unless the status also differs or is STARTED. For example, PAUSED
         * to PAUSED is unchanged, while PAUSED to STARTED is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                (oldItem is FindItem) && (newItem is FindItem) -> (oldItem == newItem)
                (oldItem is DownloadsItem) && (newItem is DownloadsItem) -> {
                    // Items still downloading are always rebound so their progress refreshes
                    when {
                        (oldItem.status == newItem.status) && (oldItem.status != DownloadState.Status.STARTED) -> true
                        else -> false
                    }
                }
                else -> false
            }
        }
    }
}
