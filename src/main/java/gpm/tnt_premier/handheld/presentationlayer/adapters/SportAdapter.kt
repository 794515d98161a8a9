/*
 * Shows the sport screen as a vertical list of sections, choosing a layout and holder for each
 * section class, and lets callers clear the list, drop one section or pass an orientation change
 * to the promo row. Rows are matched by title for identity and by equality for content, and every
 * holder gets the same listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.AbstractSportSectionViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SportCardSectionViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SportPromoSectionViewHolder
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportFilmsSection
import gpm.tnt_premier.objects.sport.SportPopularSection
import gpm.tnt_premier.objects.sport.SportPromoSection
import gpm.tnt_premier.objects.sport.SportSection
import one.premier.video.presentationlayer.adapters.holders.DummyViewHolder

@StabilityInferred(parameters = 0)
class SportAdapter(val listener: IListener) : AbstractAdapter(Calculator()) {

    interface IListener : AbstractSportSectionViewHolder.IListener

    /**
     * Holds only the most recently created promo holder, so orientation changes reach that one
     * alone.
     */
    private var promoHolder: SportPromoSectionViewHolder? = null

    fun clear() {
        submitList(null)
    }

    override fun getItemViewType(position: Int): Int {
        // Promo maps to 1, channels to 10, popular to 9 and films to 2; any other item gets 0 and
        // a placeholder holder.
        val item = getItem(position)
        return when {
            item is SportPromoSection -> 1
            item is SportChannelsSection -> 10
            item is SportPopularSection -> 9
            item is SportFilmsSection -> 2
            else -> 0
        }
    }

    fun onOrientationChanged() {
        promoHolder?.onOrientationChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val holder: AbstractViewHolder<*> = when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_gallery_sport_promo, parent, false)
                SportPromoSectionViewHolder(view, viewType, listener).apply {
                    // Kept so onOrientationChanged can reach the promo row later.
                    promoHolder = this
                }
            }

            2 -> {
                val view = inflater.inflate(R.layout.item_gallery_card, parent, false)
                SportCardSectionViewHolder(view, viewType, listener)
            }

            // Popular and channel sections reuse the card section holder, differing only in layout
            // and in the viewType passed to it.
            9 -> {
                val view = inflater.inflate(R.layout.item_gallery_sport_popular, parent, false)
                SportCardSectionViewHolder(view, viewType, listener)
            }

            10 -> {
                val view = inflater.inflate(R.layout.item_gallery_sport_channel, parent, false)
                SportCardSectionViewHolder(view, viewType, listener)
            }

            else -> {
                // Unknown types get a placeholder holder over the promo layout.
                val view = inflater.inflate(R.layout.item_gallery_promo, parent, false)
                DummyViewHolder(view)
            }
        }
        return holder
    }

    fun remove(item: SportSection) {
        // Found by equals, so only the first equal section is removed and a missing one leaves the
        // list unchanged; a new list is then submitted.
        val index = currentList.indexOf(item)
        if (index >= 0) {
            val list = currentList.toMutableList()
            list.removeAt(index)
            submitList(list)
        }
    }

    /**
     * Items are the same row when both are sections with equal titles, so two sections sharing a
     * title count as one row; other items compare by equals.
     */
    class Calculator : DiffUtil.ItemCallback<Any>() {

        /**
         * The DiffUtilEquals lint check is suppressed because items are compared through equals on
         * Any.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is SportSection && newItem is SportSection) {
                oldItem == newItem
            } else {
                oldItem == newItem
            }
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is SportSection && newItem is SportSection) {
                oldItem.title == newItem.title
            } else {
                oldItem == newItem
            }
        }
    }
}
