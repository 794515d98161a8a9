/*
 * Lists past search queries as tappable rows, and a tap sends that row's query text to the
 * IListener given at construction. submit swaps in a whole new list and redraws everything, so the
 * adapter only ever shows the latest list passed to it.
 */
package one.premier.features.search.api.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import one.premier.features.search.api.businesslayer.objects.SearchHistory
import one.premier.features.search.api.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(
    private val listener: IListener
) : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryItemViewHolder>() {

    interface IListener {
        fun onSearchItemClick(query: String)
    }

    /**
     * The list starts empty, so getItemCount is zero until the first submit.
     */
    private var items: List<SearchHistory> = emptyList()

    fun submit(search: List<SearchHistory>) {
        // The caller's list reference is kept, not copied, and later changes to that list are not
        // announced to the RecyclerView.
        items = search
        // This is a full refresh with no diffing, so every visible row is rebound and no per-item
        // animations run.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHistoryItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchHistoryBinding.inflate(layoutInflater, parent, false)
        return SearchHistoryItemViewHolder(binding, listener)
    }

    class SearchHistoryItemViewHolder(
        private val binding: ItemSearchHistoryBinding,
        private val listener: IListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(searchHistory: SearchHistory) {
            binding.run {
                searchHistoryItemText.text = searchHistory.query
                // The click listener is set again on each bind, so a recycled holder reports the
                // query of the item it now shows, not one it showed before.
                root.setOnClickListener { handleItemClick(searchHistory) }
            }
        }

        private fun handleItemClick(searchHistory: SearchHistory) {
            listener.onSearchItemClick(searchHistory.query)
        }
    }
}
