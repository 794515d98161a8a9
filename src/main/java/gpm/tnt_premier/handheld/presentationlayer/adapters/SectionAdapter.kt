/*
 * Builds the item rows inside one feed section. The feedType given at construction reuses
 * FeedAdapter's view-type codes and sets the view type of the items. onCreateViewHolder maps that
 * type to a promo, card, view-progress or watch-all holder. One listener object implements all
 * four holder listener interfaces and is passed to every holder.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import gpm.premier.component.presnetationlayer.adapters.AbstractSimpleAdapter
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.CardViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.PromoViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ViewProgressViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.WatchAllViewHolder
import gpm.tnt_premier.objects.feed.GallerySectionInfo

/**
 * A feedType outside FeedAdapter's view-type codes makes every item a WatchAllViewHolder.
 */
class SectionAdapter(
    val listener: IListener,
    val feedType: Int
) : AbstractSimpleAdapter<Any>() {

    interface IListener :
        PromoViewHolder.IListener,
        CardViewHolder.IListener,
        WatchAllViewHolder.IListener,
        ViewProgressViewHolder.IListener

    companion object {

        const val TAG = "SectionAdapter"

    }

    /**
     * Treats two GallerySectionInfo items as the same row when their feedId matches, and compares
     * any other pair, and all contents, by equals.
     */
    class Calculator : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is GallerySectionInfo && newItem is GallerySectionInfo -> oldItem.feedId == newItem.feedId
                else -> oldItem == newItem
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is GallerySectionInfo && newItem is GallerySectionInfo -> oldItem == newItem
                else -> oldItem == newItem
            }
        }

    }

    // The feed type doubles as the view type of every item in the section
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only a card section (feedType 2) lets GallerySectionInfo items keep the base adapter's
        // own view type. For example, feedType 3 makes every item type 3 and so a
        // ViewProgressViewHolder.
        return when {
            feedType == FeedAdapter.VIEW_TYPE_CARD &&
                item is GallerySectionInfo -> super.getItemViewType(position)
            else -> feedType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<out Any> {
        val inflater = LayoutInflater.from(parent.context)
        // Types 2 and 4 build the same card holder and layout, while 1 and 5 differ only in their
        // promo layout. A base-adapter type that matches none of these becomes a
        // WatchAllViewHolder.
        return when (viewType) {
            FeedAdapter.VIEW_TYPE_PROMO -> PromoViewHolder(inflater.inflate(R.layout.item_promo, parent, false), listener)
            FeedAdapter.VIEW_TYPE_CARD -> CardViewHolder(inflater.inflate(R.layout.item_video, parent, false), listener)
            FeedAdapter.VIEW_TYPE_VIEW_PROGRESS -> ViewProgressViewHolder(inflater.inflate(R.layout.item_view_progress, parent, false), listener)
            FeedAdapter.VIEW_TYPE_CARD_LIMITED -> CardViewHolder(inflater.inflate(R.layout.item_video, parent, false), listener)
            FeedAdapter.VIEW_TYPE_PROMO_SQUARE -> PromoViewHolder(inflater.inflate(R.layout.item_promo_square, parent, false), listener)
            else -> WatchAllViewHolder(inflater.inflate(R.layout.item_video_all, parent, false), listener)
        }
    }

}
