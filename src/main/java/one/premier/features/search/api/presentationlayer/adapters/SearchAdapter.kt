/*
 * Shows paged Film search results, inflating item_video_mobile rows into SearchViewHolder and
 * giving every row the same listener. Calculator lets the paging diff match rows by id and redraw
 * a row only when its Film no longer equals the old one.
 */
package one.premier.features.search.api.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import gpm.tnt_premier.objects.Film

import one.premier.features.search.api.R
import one.premier.features.search.api.presentationlayer.holders.SearchViewHolder

class SearchAdapter(
    private val listener: SearchViewHolder.IListener
) : PagingDataAdapter<Film, SearchViewHolder>(Calculator()) {

    class Calculator : DiffUtil.ItemCallback<Film>() {

        /**
         * Because identity is the id, a Film whose other fields change keeps its row and is
         * rebound rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Film, newItem: Film): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Film, newItem: Film): Boolean = oldItem == newItem
    }

    /**
     * itemCount reflects what has been submitted so far, so this is also true before any page
     * arrives.
     */
    fun isEmpty(): Boolean = itemCount == 0

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // PagingDataAdapter.getItem returns null for a placeholder, and that null is passed to
        // bind unchanged.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.item_video_mobile, parent, false)
        return SearchViewHolder(itemView, listener)
    }
}
