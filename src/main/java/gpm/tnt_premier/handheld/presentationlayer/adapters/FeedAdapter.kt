/*
 * Turns a feed of sections into RecyclerView rows. getItemViewType reads each GallerySectionInfo's
 * type, style and objectId to pick one of five view-type codes. onCreateViewHolder then turns that
 * code into a layout and a section holder, passes the same code to the holder as posn, and gives
 * every holder the one shared listener. Rows are diffed with the nested Calculator, which is
 * handed to the base adapter.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.AbstractSectionViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.CardGroupSectionViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.DummyViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.PromoSectionViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ViewProgressSectionViewHolder
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType

class FeedAdapter(
    val listener: IListener
) : AbstractAdapter<Any>(Calculator()) {

    companion object {

        const val TAG = "GalleryAdapter"

        /**
         * These codes serve as RecyclerView view types and as the posn given to holders, and
         * SectionAdapter compares its feedType against them, so changing one affects both
         * adapters. 0 is none of them.
         */
        const val VIEW_TYPE_PROMO = 1
        const val VIEW_TYPE_CARD = 2
        const val VIEW_TYPE_VIEW_PROGRESS = 3
        const val VIEW_TYPE_CARD_LIMITED = 4
        const val VIEW_TYPE_PROMO_SQUARE = 5

    }

    interface IListener : AbstractSectionViewHolder.IListener

    class Calculator : DiffUtil.ItemCallback<Any>() {

        /**
         * Two sections are the same row when their feedId matches, so a section whose contents
         * change is updated in place; any other pair falls back to equals.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is GallerySectionInfo && newItem is GallerySectionInfo -> oldItem.feedId == newItem.feedId
                else -> oldItem == newItem
            }
        }

        /**
         * Lint is suppressed because items of type Any are compared with equals; both branches use
         * ==.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is GallerySectionInfo && newItem is GallerySectionInfo -> oldItem == newItem
                else -> oldItem == newItem
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is GallerySectionInfo -> {
                // Any ItemType not listed here yields 0, which onCreateViewHolder turns into a
                // dummy holder.
                when (item.type) {
                    ItemType.CARDGROUP -> VIEW_TYPE_CARD
                    ItemType.PROMO -> {
                        // Example: a PROMO section with style "big_square" gives 5 and the square
                        // promo layout; any other style gives 1.
                        if (item.style == "big_square") VIEW_TYPE_PROMO_SQUARE else VIEW_TYPE_PROMO
                    }
                    ItemType.CARDFEEDSOURCE -> {
                        // Only objectId "view_progress_cards" gets the progress row (3); every
                        // other card-feed source gives 4, which uses the same layout and holder as
                        // a card group.
                        when (item.objectId) {
                            "view_progress_cards" -> VIEW_TYPE_VIEW_PROGRESS
                            else -> VIEW_TYPE_CARD_LIMITED
                        }
                    }
                    else -> 0
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<out Any> {
        val inflater = LayoutInflater.from(parent.context)
        // Codes 2 and 4 share a layout and holder class and differ only in posn. Any unmatched
        // code, such as 0 or a base-adapter type for a non-section item, inflates the promo layout
        // into a DummyViewHolder, which gets no listener.
        return when  (viewType) {
            VIEW_TYPE_PROMO -> {
                val view = inflater.inflate(R.layout.item_gallery_promo, parent, false)
                PromoSectionViewHolder(view, posn = VIEW_TYPE_PROMO, listener = listener)
            }
            VIEW_TYPE_PROMO_SQUARE -> {
                val view = inflater.inflate(R.layout.item_gallery_promo_square, parent, false)
                PromoSectionViewHolder(view, posn = VIEW_TYPE_PROMO_SQUARE, listener = listener)
            }
            VIEW_TYPE_CARD_LIMITED -> {
                val view = inflater.inflate(R.layout.item_gallery_card, parent, false)
                CardGroupSectionViewHolder(view, posn = VIEW_TYPE_CARD_LIMITED, listener = listener)
            }
            VIEW_TYPE_CARD -> {
                val view = inflater.inflate(R.layout.item_gallery_card, parent, false)
                CardGroupSectionViewHolder(view, posn = VIEW_TYPE_CARD, listener = listener)
            }
            VIEW_TYPE_VIEW_PROGRESS -> {
                val view = inflater.inflate(R.layout.item_gallery_view_progress, parent, false)
                ViewProgressSectionViewHolder(view, posn = VIEW_TYPE_VIEW_PROGRESS, listener = listener)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_gallery_promo, parent, false)
                DummyViewHolder<Any>(view)
            }
        }
    }

}
