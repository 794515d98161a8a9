package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.businesslayer.objects.FilmDataItem
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.FilmDataHolder

/**
 * The title/value rows of the content card's film data grid (years, duration, age rating, genres,
 * countries).
 */
class FilmDataAdapter : ListAdapter<FilmDataItem, FilmDataHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmDataHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_film_data_item, parent, false)
        return FilmDataHolder(view)
    }

    override fun onBindViewHolder(holder: FilmDataHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Puts [offset] pixels before every column but the first of a horizontal grid.
     */
    class ColumnItemDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            // In a horizontal grid items fill a column top to bottom before the next one starts.
            if (position / spanCount > 0) {
                outRect.left = offset
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FilmDataItem>() {
            override fun areItemsTheSame(oldItem: FilmDataItem, newItem: FilmDataItem): Boolean =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: FilmDataItem, newItem: FilmDataItem): Boolean =
                oldItem == newItem
        }
    }
}
