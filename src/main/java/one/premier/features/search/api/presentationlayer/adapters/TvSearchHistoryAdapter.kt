/*
 * RecyclerView adapter that shows search history queries as TV list rows and reports clicks on
 * them. submit swaps in a whole new list and redraws every row. Each view holder shows one query's
 * text and passes that query to the shared IListener when its row is clicked.
 */
package one.premier.features.search.api.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import one.premier.features.search.api.businesslayer.objects.SearchHistory
import one.premier.features.search.api.databinding.TvItemSearchHistoryBinding

class TvSearchHistoryAdapter(
    private val listener: IListener
) : RecyclerView.Adapter<TvSearchHistoryAdapter.TvSearchHistoryItemViewHolder>() {

    private var items: List<SearchHistory> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvSearchHistoryItemViewHolder {
        val binding =
            TvItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TvSearchHistoryItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: TvSearchHistoryItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun submit(search: List<SearchHistory>) {
        items = search
        // The list is replaced without any diffing, so this full refresh is needed. Without it,
        // the view would keep showing the old rows.
        notifyDataSetChanged()
    }

    class TvSearchHistoryItemViewHolder(
        private val binding: TvItemSearchHistoryBinding,
        private val listener: IListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(searchHistory: SearchHistory) {
            binding.searchHistoryItemText.text = searchHistory.query
            // The click listener is set again on every bind, so a recycled row reports its current
            // query and not one it showed earlier.
            binding.root.setOnClickListener {
                listener.onSearchItemClick(searchHistory.query)
            }
        }
    }

    interface IListener {
        fun onSearchItemClick(query: String)
    }
}
