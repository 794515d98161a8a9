package gpm.tnt_premier.features.video.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import gpm.tnt_premier.features.video.presentationlayer.models.getItemTitleId
import gpm.tnt_premier.uikit.databinding.ItemSeasonNumBinding
import gpm.tnt_premier.uikit.databinding.ItemSeasonTextBinding
import gpm.tnt_premier.uikit.databinding.ItemSeasonTitleBinding

/**
 * The seasons row: a title, one number card per season and a text card for every other item
 * (trailers, bonuses, movie, series). A click selects the item and reports it to the listener.
 */
open class SeasonAdapter : ListAdapter<SeasonsItem, SeasonAdapter.SeasonHolder>(Calculator()) {

    interface IListener {
        fun onItemClicked(item: SeasonsItem?)
    }

    private var listener: IListener? = null

    fun setListener(listener: IListener?) {
        this.listener = listener
    }

    /**
     * Position of the season numbered [number]; the first position when there is none.
     */
    fun findSeasonPosition(number: Int?): Int =
        currentList.indexOfFirst { it is SeasonsItem.SeasonItem && it.season.number == number }.coerceAtLeast(0)

    /**
     * The position and item equal to [item], or null when the list has none.
     */
    fun findItemPosition(item: SeasonsItem?): IndexedValue<SeasonsItem>? =
        item?.let { currentList.withIndex().firstOrNull { it.value == item } }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SeasonsItem.TitleItem -> TYPE_TITLE
        is SeasonsItem.SeasonItem -> TYPE_SEASON
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> ItemSeasonTitleBinding.inflate(inflater, parent, false).let { SeasonHolder(it.root, it.title) }
            TYPE_SEASON -> ItemSeasonNumBinding.inflate(inflater, parent, false).let { SeasonHolder(it.root, it.seasonTitle) }
            else -> ItemSeasonTextBinding.inflate(inflater, parent, false).let { SeasonHolder(it.root, it.seasonTitle) }
        }
    }

    override fun onBindViewHolder(holder: SeasonHolder, position: Int) {
        val item = getItem(position)
        holder.titleView.text = when (item) {
            is SeasonsItem.SeasonItem -> item.season.number?.toString()
            else -> getItemTitleId(item)?.let { holder.itemView.context.getString(it) }
        }
        holder.itemView.isSelected = item.isSelected
        if (item is SeasonsItem.TitleItem) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        } else {
            holder.itemView.setOnClickListener { select(item) }
        }
    }

    private fun select(item: SeasonsItem) {
        currentList.forEach { it.isSelected = it == item }
        // Only the cards whose selection flipped are redrawn.
        currentList.forEachIndexed { index, it -> if (it.isChanged) notifyItemChanged(index) }
        listener?.onItemClicked(item)
    }

    class SeasonHolder(view: android.view.View, val titleView: TextView) : RecyclerView.ViewHolder(view)

    class Calculator : DiffUtil.ItemCallback<SeasonsItem>() {
        override fun areItemsTheSame(oldItem: SeasonsItem, newItem: SeasonsItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: SeasonsItem, newItem: SeasonsItem): Boolean =
            oldItem == newItem && oldItem.isSelected == newItem.isSelected

    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_SEASON = 1
        const val TYPE_TEXT = 2
    }
}
