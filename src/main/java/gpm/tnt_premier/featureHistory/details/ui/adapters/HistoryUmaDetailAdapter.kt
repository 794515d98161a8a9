/*
 * Shows watch-history entries in a RecyclerView, each row with a title, an optional season and
 * episode line, and a progress bar of watched position against duration. The list starts from the
 * constructor items and can be emptied with clear or extended with addItems. Every change triggers
 * a full rebind, and row taps are forwarded to adapterListener.
 */
package gpm.tnt_premier.featureHistory.details.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureHistory.R
import gpm.tnt_premier.objects.history.VideoViewHistory

class HistoryUmaDetailAdapter(items : List<VideoViewHistory>? , val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    private var currentItems : List<VideoViewHistory>? = items
    var adapterListener: AdapterListener? = null

    fun clear() {
        currentItems = listOf()
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<VideoViewHistory>?) {
        newItems?.let {
            // Appends rather than replaces, so repeated calls grow the list; a null argument
            // leaves it untouched.
            currentItems = currentItems.orEmpty().plus(it)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount() = currentItems?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_detail_history,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentItems?.get(position)
        item?.let {
            // The series name takes precedence over the video's own title.
            holder.tvTitle.text = it.video?.tv?.name ?: it.video?.title
            // Either number being zero hides the episode line, e.g. season 0 with episode 5.
            if (it.video?.season == 0 || it.video?.episode == 0) {
                holder.tvEpisode.show(false)
            } else {
                holder.tvEpisode.show(true)
                holder.tvEpisode.text = "${it.video?.season} сезон ${it.video?.episode} серия"
            }
            holder.progressBar.max = it.video?.duration ?: 0
            holder.progressBar.progress = it.position
            holder.itemView.setOnClickListener { _ ->
                adapterListener?.onClick(it)
            }
        }

    }
}
