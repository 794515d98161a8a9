/*
 * Feeds paged feed card-group items into a RecyclerView, inflating one `item_video` cell per
 * holder and giving each `VideoCellHolder` the shared image loader and listener. The nested
 * `Calculator` tells the paging diff to match items by id and to redraw them when equality fails.
 */
package gpm.tnt_premier.features.video.presentationlayer.adapters

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.VideoCellHolder
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.feature.image.loader.ImageLoaderFeature

@StabilityInferred(parameters = 0)
internal open class VideoAdapter(
    private val imageLoaderFeature: ImageLoaderFeature,
    val listener: IListener,
) : PagingDataAdapter<ResultsItemCardgroup, VideoCellHolder>(Calculator()) {

    init {
        // With PREVENT, RecyclerView leaves any saved layout state unrestored until this policy is
        // changed.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
    }

    internal interface IListener :
        VideoCellHolder.IListener

    @StabilityInferred(parameters = 0)
    class Calculator : DiffUtil.ItemCallback<ResultsItemCardgroup>() {
        override fun areContentsTheSame(
            oldItem: ResultsItemCardgroup,
            newItem: ResultsItemCardgroup,
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity is the id alone, so an item with the same id but changed fields counts as an
         * update, not a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ResultsItemCardgroup, newItem: ResultsItemCardgroup): Boolean =
            oldItem.id == newItem.id
    }

    var state: Parcelable? = null

    override fun onBindViewHolder(holder: VideoCellHolder, position: Int) {
        // `getItem` returns a nullable value (null for a page placeholder), and that null goes
        // straight to the holder.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCellHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(gpm.tnt_premier.uikit.R.layout.item_video, parent, false)
        return VideoCellHolder(itemView, imageLoaderFeature, listener)
    }
}
