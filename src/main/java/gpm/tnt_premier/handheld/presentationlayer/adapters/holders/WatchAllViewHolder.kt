/*
 * Holds a show-all button that hands the bound GallerySectionInfo to the listener when tapped.
 * bindView draws nothing, and taps are ignored while item is null.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.GallerySectionInfo

internal class WatchAllViewHolder(view: View, val listener: IListener) :
    AbstractViewHolder<GallerySectionInfo>(view) {

    val showAll by lazy { view.findViewById<View>(R.id.show_all) }

    init {
        showAll.setOnClickListener {
            item?.let { listener.onWatchAllClicked(it) }
        }
    }

    override fun bindView(item: GallerySectionInfo?) = Unit

    interface IListener {

        fun onWatchAllClicked(item: GallerySectionInfo)
    }
}
