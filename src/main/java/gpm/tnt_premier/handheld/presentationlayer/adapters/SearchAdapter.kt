/*
 * Paged adapter for search results: each row comes from an inflated view binding, is bound to a
 * Film together with the listener, and is diffed by Calculator.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SearchViewHolder
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.uikit.databinding.ItemVideoAdaptiveBinding

class SearchAdapter(private val listener: SearchViewHolder.IListener): PagingDataAdapter<Film, SearchViewHolder>(Calculator()) {

    /**
     * Counts the list currently presented, so this stays true until a page has been delivered.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // Null placeholders are passed straight to the holder.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder(
            ItemVideoAdaptiveBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    class Calculator: DiffUtil.ItemCallback<Film>() {
        override fun areItemsTheSame(oldItem: Film, newItem: Film) = oldItem.id == newItem.id

        /**
         * Relies on Film's equals, so any changed field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Film, newItem: Film): Boolean {
            return oldItem == newItem
        }
    }
}
