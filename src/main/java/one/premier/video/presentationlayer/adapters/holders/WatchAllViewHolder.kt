/*
 * Reports a "watch all" click on a gallery section row: it sends a collection analytics event and
 * then passes the section to the listener.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View

import gpm.tnt_premier.feature.analytics.events.catalog.ClickCollectionPolkaEvent
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.video.presentationlayer.adapters.ItemKeyEventListener

internal class WatchAllViewHolder(
    view: View,
    val listener: IListener,
) : AbstractWatchAllViewHolder<GallerySectionInfo>(view) {

    override fun onWatchAllClicked(item: GallerySectionInfo) {
        // The bound item is typed as a GallerySectionInfo by the base class.
        val section = item
        ClickCollectionPolkaEvent.watchAll(
            number = (listPosition + 1).toString(),
            name = section.resourceId,
        ).send()
        // The listener is called only after the analytics event has been sent.
        listener.onWatchAllClicked(section)
    }

    interface IListener: ItemKeyEventListener {
        fun onWatchAllClicked(item: GallerySectionInfo)
    }
}
