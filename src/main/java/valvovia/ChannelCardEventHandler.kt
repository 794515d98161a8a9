/*
 * Routes channel card store events to the fragment and navigation. While isConfigCollected is
 * false, PagesAvailable sets that flag, posts a SwitchRunnable to the UI thread and starts
 * collecting channel app config. Once the flag is set, it sends a page view and loads the channel
 * into the player. A page-not-found error runs PageNotFoundNavigation on the main dispatcher, and
 * a selected-channel change holds the player.
 */
package valvovia

import androidx.navigation.NavHostController
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.base.common.IEvent
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose

class ChannelCardEventHandler(private val fragment: TvChannelCardFragmentCompose, private val navController: NavHostController) {
    suspend fun handle(event: IEvent) {
        if (event is ChannelCardTabsStore.PagesAvailable) {
            if (fragment.isConfigCollected) {
                var slug = event.itemChannelInfo.slug
                // An empty slug is reported as tv/UNKNOWN instead of a bare tv/ page name.
                if (slug.length == 0) {
                    slug = "UNKNOWN"
                }
                PageViewEvent("tv/" + slug).send()
                fragment.controllerPlayer.loadChannelInfo(event.itemChannelInfo, fragment.getString(R.string.valvoro_type))
            } else {
                fragment.isConfigCollected = true
                fragment.requireActivity().runOnUiThread(SwitchRunnable(navController, 25))
                fragment.collectChannelsAppConfig()
            }
        } else if (event is ChannelCardTabsStore.PageNotFoundError) {
            withContext(Dispatchers.Main, PageNotFoundNavigation(event, navController, null))
        } else if (event is ChannelCardTabsStore.OnSelectedChannelChanged) {
            fragment.playerHolder().hold()
        }
    }
}
