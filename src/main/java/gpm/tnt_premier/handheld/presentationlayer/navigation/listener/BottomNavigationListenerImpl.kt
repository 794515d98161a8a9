/*
 * Connects the bottom tab bar and incoming deep links to the mobile navigator. Tab-bar events map
 * to navigator calls: loading or failure shows a stub, success clears the cache, and a selected
 * tab's bar is resolved to a screen whose fragment is set under a computed key. The activity
 * intent carries the shared state: its "extra_target_tab_id" names the tab to open and
 * "DEEP_LINK_PARAMS" holds the pending link. A deep link is either handled as soon as the selected
 * tab matches that target, or kept pending through deepLinkPending until a later selection or
 * reselection consumes it.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation.listener

import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import gpm.tnt_premier.objects.tab.TabData
import one.premier.features.apptabs.presentationlayer.objects.tab.AllVideoData
import one.premier.features.apptabs.presentationlayer.objects.tab.ChannelData
import one.premier.features.apptabs.presentationlayer.objects.tab.ProfileTabData
import one.premier.features.pages.Screen
import one.premier.features.pages.getScreenFromTab
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment
import one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose

internal class BottomNavigationListenerImpl(
    private val activity : FragmentActivity,
    private val appNavigator: INavigatorMobile
) : BottomNavigationComposeFragment.IListener, MainActivity.IDeepLinkHandler {
    /**
     * Set by onTabInitialized; handleDeepLink replays it to redo the target-tab selection.
     */
    internal var cachedTabBars: List<TabBar>? = null
    /**
     * Only the last registered callback is kept; until one is registered, onRootFragmentOpened
     * returns false.
     */
    private var rootFragmentOpenedCallback : () -> Boolean = {false}

    /**
     * Если диплинк появился до инициализации страницы с табами и не обработан, будет true
     */
    private var deepLinkPending = false

    override fun onTabReselected(profileId: String?, tab: TabData?, reselectToRoot : Boolean) {
        // A tab asked for with arguments (a deep link's sign-in, logout..., channel, catalog filter) opens anew with them.
        if ((tab as? ProfileTabData)?.profileData != null || (tab as? ChannelData)?.channelId != null || (tab as? AllVideoData)?.tabId != null) {
            return onTabSelected(profileId, tab)
        }
        // A null tab is ignored; otherwise the navigator handles the reselect before any pending
        // deep link runs.
        tab?.let {
            appNavigator.onTabReselected(reselectToRoot)
            if (deepLinkPending) handleIntentDeepLink()
        }
    }

    override fun onTabSelected(profileId: String?, tab: TabData?) {
        tab?.let {
            val currentTabBar = tab.bar
            // Null when the bar maps to no screen, in which case nothing is opened and no deep
            // link runs.
            val tabPosition = getScreenFromTab(currentTabBar)
                ?.let { screen -> screen to currentTabBar }

            tabPosition?.let {
                // Passed as a factory so setTabFragment can create the fragment only when it has
                // to.
                val createFragment: () -> Fragment = {
                    when (it.first) {
                        is Screen.TV -> TvChannelsFragmentCompose.newInstance(currentTabBar, (tab as? ChannelData)?.channelId)
                        Screen.Catalog -> CatalogHomeFragmentCompose.newInstance(tab)
                        Screen.Profile -> ProfileFragmentCompose.newInstance((tab as? ProfileTabData)?.profileData)
                        else -> UniversalGalleryFragmentCompose.newInstance(currentTabBar)
                    }
                }

                // Profile and Main are keyed by screen id alone, or "" if it is null; other tabs
                // by profile, screen and feed, e.g. profileId "42", screen "films", feed "7" gives
                // "42-films-7", and a null profileId becomes "null-films-7".
                val tabKey = if(getScreenFromTab(currentTabBar) == Screen.Profile || getScreenFromTab(currentTabBar) == Screen.Main){
                    currentTabBar.getScreenId() ?: ""
                }else "${profileId}-${currentTabBar.getScreenId()}-${currentTabBar.getFeedId()}"

                val setFragment =
                    appNavigator.setTabFragment(tabKey, createFragment = createFragment)
                val target = activity.intent?.getStringExtra("extra_target_tab_id")
                // True when no target tab is requested, when the TV, Catalog or Profile target
                // matches the fragment just set, or when a gallery fragment is set and the target
                // is none of the six dedicated paths; otherwise the deep link waits for the target
                // tab.
                val skipExtrasDeeplinkPending = (setFragment is UniversalGalleryFragmentCompose
                        && target != Screen.TV().path
                        && target != Screen.Catalog.path
                        && target != Screen.Profile.path
                        && target != Screen.Kids.path
                        && target != Screen.Free.path
                        && target != Screen.Sport.path
                        ) ||
                        (target == Screen.TV().path && setFragment is TvChannelsFragmentCompose) ||
                        (target == Screen.Catalog.path && setFragment is CatalogHomeFragmentCompose)||
                        (target == Screen.Profile.path && setFragment is ProfileFragmentCompose) ||
                        target == null
                // Either flag is enough, so a pending link from handleDeepLink runs even on a
                // non-target tab.
                if (deepLinkPending || skipExtrasDeeplinkPending) {
                    handleIntentDeepLink()
                }
            }

        }
    }

    override fun onTabLoading() {
        appNavigator.showStub()
    }

    /**
     * The freshly loaded bars go to the navigator's cache clearing.
     */
    override fun onTabLoadingSuccess(tabs: List<TabBar>) {
        appNavigator.clearCache(tabs)
    }

    override fun onTabLoadingFail(error: Throwable?) {
        appNavigator.showStub()
    }

    override fun addOnRootFragmentOpenedCallback(callback: () -> Boolean) {
        this.rootFragmentOpenedCallback = callback
    }

    override fun isCurrentScreenRoot(): Boolean {
        if(appNavigator.isCurrentScreenRoot()){
            return true
        }else return false
    }

    /**
     * Returns whatever the registered callback returns.
     */
    override fun onRootFragmentOpened(): Boolean {
        return rootFragmentOpenedCallback()
    }

    override fun getCachedTabBars(): List<TabBar>? = cachedTabBars

    fun setCachedTabBars(tabs : List<TabBar>?){
        cachedTabBars = tabs
    }

    override fun onTabInitialized(tabs: List<TabBar>) {
        setCachedTabBars(tabs)
        // Launched on Main through the lifecycle scope, so the selection is dispatched after this
        // call returns and is dropped if the activity's lifecycle ends first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Переключаемся на таб, запрошенный в интенте
            val target = activity.intent?.getStringExtra("extra_target_tab_id")
            // Picks the first bar whose screen path equals the target; with no match nothing is
            // selected.
            tabs.firstNotNullOfOrNull { bar -> getScreenFromTab(bar)?.takeIf { screen -> screen.path == target } }
                ?.let { screen -> appNavigator.selectTab(screen) }
        }
    }

    /**
     * Marks the link pending and, if tabs are already known, reselects the target tab; otherwise
     * the next tab selection or reselection consumes it.
     */
    override fun handleDeepLink() {
        deepLinkPending = true
        getCachedTabBars()?.let(::onTabInitialized)
    }

    /**
     * Обрабатывает диплинк входящий в интент.
     */
    fun handleIntentDeepLink() {
        // The target is removed first so later onTabSelected calls see no target and do not rerun
        // this.
        activity.intent?.removeExtra("extra_target_tab_id")
        deepLinkPending = false
        // Unknown params are removed without navigating.
        activity.intent
            ?.let { intent -> IntentCompat.getSerializableExtra(intent, "DEEP_LINK_PARAMS", DeepLinkParams::class.java) }
            ?.let { deepLinkParams ->
                if (deepLinkParams !is DeepLinkParams.Unknown) {
                    appNavigator.navigate(deepLinkParams)
                }
                activity.intent.removeExtra("DEEP_LINK_PARAMS")
            }

        // The subscriptions flag is handled independently of DEEP_LINK_PARAMS and cleared once
        // used.
        if (activity.intent.getBooleanExtra("OPEN_SUBSCRIPTIONS", false)) {
            appNavigator.navigate(DeepLinkParams.BuyDefaultSubscription())
            activity.intent.removeExtra("OPEN_SUBSCRIPTIONS")
        }
    }
}
