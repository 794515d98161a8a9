/*
 * Shows the cards inside one sport section. Every item is drawn with the holder for the section
 * type given at construction, except a watch-all entry, which gets its own holder. Before each
 * bind, the adapter's listPosition is copied onto the holder. All holders share one listener that
 * also carries the navigation callbacks.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.calculators.AbstractCalculator
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SportChannelCardViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SportFilmViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SportPopularCardViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SportPromoCardViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.WatchAllSportViewHolder
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportFilmsSection
import gpm.tnt_premier.objects.sport.SportSection
import one.premier.imageloader.IImageLoaderProvider

@StabilityInferred(parameters = 0)
class SportSectionAdapter(
    private val listener: IListener,
    val type: Int
) : AbstractAdapter(SectionCalculator()) {

    /**
     * Identity is plain equality; content comparison is inherited from AbstractCalculator.
     */
    private class SectionCalculator : AbstractCalculator() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }
    /**
     * Set by the owner and copied to each holder on bind; changing it alone does not rebind rows
     * already shown.
     */
    var listPosition = 0

    /**
     * Joins the listeners of every card holder made here with the navigation callbacks, so one
     * object serves the whole adapter.
     */
    interface IListener :
        IImageLoaderProvider,
        SportChannelCardViewHolder.IListener,
        SportPopularCardViewHolder.IListener,
        SportPromoCardViewHolder.IListener,
        SportFilmViewHolder.IListener {
        fun openEventPage(item: SportSection.Item)
        fun openFilmPage(item: ResultsItemCardgroup)
        fun openChannel(item: SportChannelsSection.Item)
        fun onWatchAllClicked(item: WatchAllData)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Every card gets the same type, so a section holds one kind of card plus watch-all
        // entries; for example, with type 9 each card is popular while WatchAll still yields 4.
        return when (item) {
            is SportFilmsSection.WatchAll -> 4
            else -> type
        }
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<*>, position: Int) {
        // Set before super binds so the value is in place while the holder binds its item.
        holder.listPosition = listPosition
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val holder: AbstractViewHolder<*> = when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_sport_promo, parent, false)
                SportPromoCardViewHolder(view, listener)
            }

            9 -> {
                val view = inflater.inflate(R.layout.item_sport_popular, parent, false)
                SportPopularCardViewHolder(view, listener)
            }

            10 -> {
                val view = inflater.inflate(R.layout.item_sport_channel, parent, false)
                SportChannelCardViewHolder(view, listener)
            }

            2 -> {
                val view = inflater.inflate(R.layout.item_video, parent, false)
                SportFilmViewHolder(view, listener)
            }

            else -> {
                // Type 4 and any type other than 1, 9, 10 or 2 land here, so an unexpected section
                // type draws watch-all holders.
                val view = inflater.inflate(R.layout.item_video_all, parent, false)
                WatchAllSportViewHolder(view, listener)
            }
        }
        return holder
    }
}
