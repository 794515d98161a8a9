/*
 * Shows paged feed cards in a RecyclerView, inflating the adaptive video layout for each card.
 * Clicks and other events go to the supplied listener through each holder. Paging uses Calculator
 * to compare old and new snapshots.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.CardViewHolder
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

class AllVideoAdapter(
    val listener: CardViewHolder.IListener, val list: List<*> = ArrayList<Any?>()
) : PagingDataAdapter<ResultsItemCardgroup, CardViewHolder>(Calculator()) {

    /**
     * Counts only the items the adapter currently holds, so the result can change as pages load or
     * the data refreshes.
     */
    fun isEmpty(): Boolean = itemCount == 0

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // getItem returns null for placeholders, and such positions are left unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_adaptive, parent, false), listener)


    /**
     * Two cards count as the same item when their ids match, and they are redrawn only when full
     * equality fails.
     */
    class Calculator : DiffUtil.ItemCallback<ResultsItemCardgroup>() {
        override fun areItemsTheSame(
            oldItem: ResultsItemCardgroup,
            newItem: ResultsItemCardgroup
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ResultsItemCardgroup,
            newItem: ResultsItemCardgroup
        ): Boolean = oldItem == newItem
    }
}
