/*
 * Builds a "watch all" row for a sport section whose bindView does nothing. A click, once an item
 * is bound, sends a ClickCollectionPolkaEvent and passes WatchAllData for collection "534" to the
 * listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.catalog.ClickCollectionPolkaEvent
import gpm.tnt_premier.handheld.presentationlayer.adapters.SportSectionAdapter
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.sport.SportFilmsSection

class WatchAllSportViewHolder(view: View, val listener: SportSectionAdapter.IListener) :
    AbstractViewHolder<SportFilmsSection.WatchAll>(view) {
    /**
     * Although lazy, this is resolved right away in init when the click listener is attached.
     */
    protected val showAll: View by lazy { view.findViewById<View>(R.id.item_watch_all) }

    override fun bindView(item: SportFilmsSection.WatchAll?) {
        // Do nothing
    }

    init {
        showAll.setOnClickListener {
            if (item != null) {
                // Opens the fixed sport collection
                ClickCollectionPolkaEvent.watchAll((listPosition + 1).toString(), "534").send()
                // The same collection id is used here and in the analytics event, so a change has
                // to be made in both places.
                val watchAllData = WatchAllData.from("534", "collection",
                    "\u0421\u043f\u043e\u0440\u0442\u0438\u0432\u043d\u044b\u0439 PREMIER", "sportivnyj-premier")
                listener.onWatchAllClicked(watchAllData)
            }
        }
    }
}
