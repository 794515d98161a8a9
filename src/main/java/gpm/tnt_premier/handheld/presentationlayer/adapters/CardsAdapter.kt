package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder
import org.koin.java.KoinJavaComponent

/**
 * Paged cards of a grid: AllVideoAdapter's shape on the video module's CardViewHolder, whose
 * listener also hears of loaded card images.
 */
class CardsAdapter(
    val listener: CardViewHolder.IListener,
) : PagingDataAdapter<ResultsItemCardgroup, CardViewHolder>(Calculator()) {

    private val imageLoaderFeature: ImageLoaderFeature by KoinJavaComponent.getKoin().inject()

    /**
     * itemCount counts loaded items and placeholders.
     */
    fun isEmpty(): Boolean = itemCount == 0

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // A placeholder that has not loaded yet leaves the holder unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_adaptive, parent, false),
            imageLoaderFeature,
            listener,
        )

    class Calculator : DiffUtil.ItemCallback<ResultsItemCardgroup>() {
        // Cards are matched by id, so an updated card keeps its position and is rebound.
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
