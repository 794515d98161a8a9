/*
 * Supplies exactly one header row for the search history list, with a fixed title and a clear
 * button that calls onClearSearchClick. All view setup runs once, when the holder is created,
 * which is why binding has nothing to do.
 */
package one.premier.features.search.api.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import one.premier.features.search.api.R
import one.premier.features.search.api.databinding.ItemSearchHistoryHeaderBinding

class SearchHistoryHeaderAdapter(
    private val listener: IListener
) : RecyclerView.Adapter<SearchHistoryHeaderAdapter.SearchHistoryHeaderViewHolder>() {

    interface IListener {
        fun onClearSearchClick()
    }

    override fun onBindViewHolder(holder: SearchHistoryHeaderViewHolder, position: Int) {
        // static header, nothing to bind
    }

    /**
     * This is always one row, even when there is no history, so the header stays visible unless
     * whoever builds the list leaves this adapter out.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryHeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchHistoryHeaderBinding.inflate(layoutInflater, parent, false)
        return SearchHistoryHeaderViewHolder(binding, listener)
    }

    class SearchHistoryHeaderViewHolder(
        binding: ItemSearchHistoryHeaderBinding,
        listener: IListener
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Zero is the only position this adapter ever reports, since getItemCount returns one.
             */
            const val headerPosition: Int = 0
        }

        /**
         * The title and click handler are set once at creation because the row never changes, so a
         * recycled holder still shows the right text without any bind work.
         */
        init {
            binding.searchHistoryItemHeaderText.text = binding.root.resources.getString(R.string.search_history_header)
            binding.searchHistoryItemClear.setOnClickListener {
                listener.onClearSearchClick()
            }
        }
    }
}
