/*
 * Paged RecyclerView adapter for viewing-history entries: it inflates an item_detail_history row
 * for each holder, hands every entry and the shared listener to HistoryViewHolder, and uses
 * Calculator to decide which rows changed.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.HistoryViewHolder
import gpm.tnt_premier.objects.history.VideoViewHistory

class HistoryAdapter(val listener: HistoryViewHolder.IListener):
    PagingDataAdapter<VideoViewHistory, HistoryViewHolder>(Calculator()) {

    /**
     * Counts the list currently presented, so this stays true until a page has been delivered.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // getItem may return null for placeholders, and the holder receives that null unchanged.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_detail_history, parent, false),
            listener
        )
    }

    class Calculator: DiffUtil.ItemCallback<VideoViewHistory>() {
        /**
         * Entries match by video id, so two entries whose video is null count as the same item.
         */
        override fun areItemsTheSame(oldItem: VideoViewHistory, newItem: VideoViewHistory) = oldItem.video?.id == newItem.video?.id

        /**
         * Only the saved position is compared; changes to other fields do not rebind the row.
         */
        override fun areContentsTheSame(oldItem: VideoViewHistory, newItem: VideoViewHistory) = oldItem.position == newItem.position
    }
}
