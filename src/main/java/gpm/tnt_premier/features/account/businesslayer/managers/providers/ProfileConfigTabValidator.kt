/*
 * Filters the tab bar of a profile config down to the tabs allowed for the device and the
 * subscription state. It then appends a profile tab on TV, or inserts a more tab on handhelds. The
 * mutex serializes calls, so the cached hasPremium, lastConfig and visibleTabs are always read and
 * written together. The tab list is rebuilt only when the subscription flag changes or the config
 * differs by equals. Each call returns a copy of the passed config carrying the cached tabs.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import android.content.Context
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import one.premier.features.pages.Screen
import one.premier.features.pages.getScreenFromTab
import one.premier.features.pages.more
import one.premier.features.pages.profile

class ProfileConfigTabValidator(
    private val context: Context,
    private val subscriptionStore: SubscriptionStore,
) {
    private val mutex = Mutex()
    private var hasPremium: Boolean? = null
    private var lastConfig: ProfileConfigResponse? = null
    private var visibleTabs: ArrayList<TabBar>? = null

    /**
     * The subscription store is queried on every call, even when the cached tabs are reused.
     */
    suspend fun validateTabs(profileConfig: ProfileConfigResponse): ProfileConfigResponse = mutex.withLock {
        val hasPremierSubscription: Boolean = subscriptionStore.hasAnyPremierSubscription()
        // Tabs are rebuilt only when the subscription state or the config has changed
        if (hasPremium != hasPremierSubscription || lastConfig != profileConfig) {
            hasPremium = hasPremierSubscription
            lastConfig = profileConfig
            // A null tabBar or null items simply drop out; an ArrayList is used so tabs can be
            // added afterwards.
            visibleTabs = (profileConfig.result?.tabBar ?: emptyList()).filterNotNull().filterTo(ArrayList()) { tabBarItem ->
                val pages = tabBarItem.pages
                // A tab whose pages or URL is missing is never shown.
                if (pages?.url == null) return@filterTo false
                if (pages.hideWithSubscription && hasPremierSubscription) return@filterTo false
                if (pages.hideWithoutSubscription && !hasPremierSubscription) return@filterTo false
                val tabScreen = getScreenFromTab(tabBarItem)
                if (context.isTv()) {
                    // TV keeps only the base screens plus Kids, Free and Collections, or any
                    // Screen.Feed instance.
                    tabScreen in tvScreens || tabScreen is Screen.Feed
                } else {
                    // On handhelds a tab passes whenever getScreenFromTab returns a screen.
                    tabScreen in screensWithPrems || tabScreen != null
                }
            }.also { items ->
                if (context.isTv()) {
                    // TV always gets a profile tab appended at the end.
                    items += TabBar(profile)
                } else if (items.size > 5) {
                    // With more than five tabs, more goes in at index 4; seven tabs become eight
                    // items with more in fifth place.
                    items.add(4, TabBar(more))
                }
            }

        }
        // If the result is null, no tab list is applied.
        return@withLock profileConfig.copy(
            result = profileConfig.result?.copy(
                tabBar = visibleTabs
            )
        )
    }

    companion object {
        /**
         * Set membership relies on equality, including for the Screen.TV() instance built here.
         */
        private val baseScreens = setOf(Screen.Main, Screen.Catalog, Screen.TV(), Screen.Sport)
        private val screensWithPrems = baseScreens + setOf(Screen.Prems)
        private val tvScreens = baseScreens + setOf(Screen.Kids, Screen.Free, Screen.Collections)
    }
}
