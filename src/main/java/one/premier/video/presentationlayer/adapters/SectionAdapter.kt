/*
 * Builds the rows of one feed section, and every row uses the same view type, `feedType`, unless
 * the item is a `GallerySectionInfo`. In some feeds a gallery item gets a negative "watch all"
 * view type instead. `getItemViewType` chooses that number, `onCreateViewHolder` turns it into a
 * layout and a holder, and `onBindViewHolder` stamps the adapter's `listPosition` onto each holder
 * it binds. The one `listener` is passed to every holder that gets created.
 */
package one.premier.video.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.video.presentationlayer.adapters.holders.BigPortraitCardViewHolder
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder
import one.premier.video.presentationlayer.adapters.holders.ChannelBlockItemViewHolder
import one.premier.video.presentationlayer.adapters.holders.CollectionCardViewHolder
import one.premier.video.presentationlayer.adapters.holders.GuestBlockItemViewHolder
import one.premier.video.presentationlayer.adapters.holders.PromoViewHolder
import one.premier.video.presentationlayer.adapters.holders.RenritecCardViewHolder
import one.premier.video.presentationlayer.adapters.holders.TopCardViewHolder
import one.premier.video.presentationlayer.adapters.holders.ViewProgressViewHolder
import one.premier.video.presentationlayer.adapters.holders.WatchAllChannelViewHolder
import one.premier.video.presentationlayer.adapters.holders.WatchAllViewHolder

open class SectionAdapter(
    val listener: IListener,
    val feedType: Int
) : AbstractSimpleAdapter() {

    companion object {
        const val TAG = "SectionAdapter"

        /**
         * These are negative so they stay apart from the positive `feedType` values matched in
         * `onCreateViewHolder`.
         */
        const val VIEW_TYPE_CARDS_ALL = -1
        const val VIEW_TYPE_CARDS_BIG_PORTRAIT_ALL = -2
        const val VIEW_TYPE_CHANNELS_ALL = -3
    }

    /**
     * Copied onto a holder only when it is bound, so a change reaches only holders bound after it.
     */
    var listPosition: Int = 0

    /**
     * For example, with `feedType` 8 a gallery item gives -2, which becomes a `WatchAllViewHolder`
     * with the big-portrait layout. Any other item gives 8, which becomes a
     * `BigPortraitCardViewHolder`.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val isGallery = item is GallerySectionInfo

        // A gallery section in these feeds is shown as a "watch all" tile
        when {
            // `feedType` 2 or 6 with a gallery item gives -1, the plain "watch all" tile.
            isGallery && (feedType == 2 || feedType == 6) -> return VIEW_TYPE_CARDS_ALL
            isGallery && feedType == 8 -> return VIEW_TYPE_CARDS_BIG_PORTRAIT_ALL
            isGallery && feedType == 12 -> return VIEW_TYPE_CHANNELS_ALL
            // `feedType` 15 sends a gallery item to the plain "watch all" tile, but other items go
            // to `RenritecCardViewHolder`.
            isGallery && (feedType == 15 || feedType == 16) -> return VIEW_TYPE_CARDS_ALL
            else -> return feedType
        }
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<out Any>, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs after the base class has bound the item.
        holder.listPosition = listPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<out Any> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Each case inflates its layout unattached (`false`), so the `RecyclerView` can add the
        // view itself.
        return when (viewType) {
            VIEW_TYPE_CARDS_ALL ->
                WatchAllViewHolder(inflater.inflate(R.layout.item_video_all, parent, false), listener)
            VIEW_TYPE_CARDS_BIG_PORTRAIT_ALL ->
                WatchAllViewHolder(inflater.inflate(R.layout.item_video_big_portrait_all, parent, false), listener)
            VIEW_TYPE_CHANNELS_ALL ->
                WatchAllChannelViewHolder(inflater.inflate(R.layout.item_channel_all, parent, false), listener)
            3 ->
                ViewProgressViewHolder(inflater.inflate(R.layout.item_view_progress, parent, false), listener)
            6 ->
                CollectionCardViewHolder(inflater.inflate(R.layout.item_view_collection, parent, false), listener)
            8 ->
                BigPortraitCardViewHolder(inflater.inflate(R.layout.item_video_big_portrait, parent, false), listener)
            5 ->
                PromoViewHolder(inflater.inflate(R.layout.item_promo_square_infinite, parent, false), listener)
            // Three feed types share the plain card layout.
            2, 4, 16 ->
                CardViewHolder(inflater.inflate(R.layout.item_video, parent, false), listener)
            15 ->
                RenritecCardViewHolder(inflater.inflate(R.layout.item_view_renritec, parent, false), listener)
            1 ->
                PromoViewHolder(inflater.inflate(R.layout.item_promo, parent, false), listener)
            11 ->
                GuestBlockItemViewHolder(inflater.inflate(R.layout.item_guest_block, parent, false), listener)
            12 ->
                ChannelBlockItemViewHolder(inflater.inflate(R.layout.item_channel, parent, false), listener)
            7 ->
                TopCardViewHolder(inflater.inflate(R.layout.item_top_video, parent, false), listener)
            else ->
                WatchAllViewHolder(inflater.inflate(R.layout.item_video_all, parent, false), listener)
        }
    }

    /**
     * This one interface joins the holders' listener interfaces, so a single object can serve all
     * of them.
     */
    interface IListener :
        PromoViewHolder.IListener,
        CardViewHolder.IListener,
        WatchAllViewHolder.IListener,
        WatchAllChannelViewHolder.IListener,
        ViewProgressViewHolder.IListener,
        CollectionCardViewHolder.IListener,
        GuestBlockItemViewHolder.IListener,
        ChannelBlockItemViewHolder.IListener

}
