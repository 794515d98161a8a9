package one.premier.handheld.presentationlayer.navigation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.R
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.deeplink.presentationlayer.MapScreenParams
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkTargetScreens
import gpm.tnt_premier.featureProfile.profile.mappers.ProfileMapper
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainStubFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.SearchFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.handheld.presentationlayer.navigation.TabNavigator
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import gpm.tnt_premier.navigation.ScreensFactory
import gpm.tnt_premier.navigation.cicerone.SupportAppScreen
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams.Profile.ProfileScreenType.Subscriptions.DeepLinkType
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import gpm.tnt_premier.objects.video.VideoData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.premier.handheld.presentationlayer.activities.channel.ContentDetailsActivity
import one.premier.handheld.presentationlayer.fragments.sportevents.SportEventFragmentCompose
import one.premier.handheld.presentationlayer.fragments.sportgroup.SportGroupFragmentCompose
import one.premier.handheld.presentationlayer.fragments.sportgroup.SportGroupFragmentCompose.Companion.SportUrl
import one.premier.features.pages.Screen
import org.koin.java.KoinJavaComponent
import toothpick.Toothpick

/**
 * Handheld navigator. Tab roots live in [containerId] of [fragmentManager], one fragment per tab
 * tag, shown and hidden as tabs change; screens opened inside a tab go on the back stack above it.
 * Tab switches are asked of the bottom navigation through a fragment result under
 * [TabNavigator.SELECT_TAB_REQUEST_KEY]. Deep links sent to the DeepLinkManager's navigation flow
 * are handled while the activity is started.
 */
class AppNavigatorImpl(
    val activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int = R.id.content,
) : AbstractNavigator(fragmentManager, containerId), INavigatorMobile {

    override var currentTabTag: String = ""

    override var cachedTabsTags: Set<String> = emptySet()

    /** The tab fragments added here, by tag: a tab whose add is still pending isn't found by its tag yet. */
    private val tabFragments = mutableMapOf<String, Fragment>()

    private val backToRootCallbacks = mutableListOf<() -> Boolean>()

    /**
     * The tab asked for with a link's arguments (a profile section, a channel, a catalog filter): only a
     * new screen of that tab reads them.
     */
    private var newTabScreen: Screen? = null

    private val mapScreenParams = MapScreenParams()

    init {
        activity.lifecycleScope.launch {
            // The collection stops when the activity stops and starts again when it is started.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationHolder().navigationFlow.collectLatest { params -> navigateInternal(params) }
            }
        }
    }

    fun navigationHolder(): DeepLinkManager = KoinJavaComponent.getKoin().get()

    // DeepLinkNavigator

    override fun navigate(target: DeepLinkParams) {
        navigationHolder().navigationFlow.tryEmit(target)
    }

    override fun navigateToRedirectIfExists() {
        navigationHolder().getAndRemoveRedirectDeepLinkParams()?.let(::navigate)
    }

    override fun cancelRedirect() {
        navigationHolder().setRedirectDeepLinkParams(null)
    }

    /**
     * Opens what the deep link leads to on the phone (see MapScreenParams).
     */
    fun navigateInternal(params: DeepLinkParams) {
        when (val target = mapScreenParams(false, params)) {
            is DeepLinkTargetScreens.RootScreen -> {
                // A subscriptions link opens the profile tab's subscriptions screen, which buys what it names.
                subscriptionsLink(params)?.let { link ->
                    val args = ProfileTabNavArgs.ProfileTabSubscriptionNavArgs(screenType = DeepLinkParams.Profile.ProfileScreenType.Subscriptions(link))
                    return selectTab(Screen.Profile, ScreenNavArgs.ProfileNavArgs(tabNavArgs = args, isRealDeeplink = params.isRealDeeplink))
                }
                // A profile section's link opens its screen as the profile menu does (the menu's type).
                profileScreenType(params)?.let { return openProfileScreen(it, params) }
                // A notification-settings link opens the settings screen, which starts on its notifications page when given the link.
                (params as? DeepLinkParams.NotificationSettings)?.let { return activity.startActivity(SettingsActivityCompose.newIntent(activity, OpenMode.FromProfile, it)) }
                // A collection's link opens its watch-all page.
                (params as? DeepLinkParams.WatchAll)?.let { return openWatchAllPage(WatchAllData(slug = it.slug), null) }
                // Sport links open their screens above the gallery, as the showcases' sport items do.
                when (params) {
                    is DeepLinkParams.SportEvent -> return navigateTo(SportEventFragmentCompose.newInstance(params.url), "SportEventFragmentCompose")
                    is DeepLinkParams.SportGroup -> return navigateTo(SportGroupFragmentCompose.newInstance(SportUrl.Group(params.url)), "SportGroupFragmentCompose")
                    is DeepLinkParams.Championship -> return navigateTo(SportGroupFragmentCompose.newInstance(SportUrl.Championship(params.url)), "SportGroupFragmentCompose")
                    // A search link opens the search with its query searched.
                    is DeepLinkParams.Search -> return navigateTo(SearchFragment.newInstance(SEARCH_LINK_SOURCE, params.query), SearchFragment.TAG)
                    else -> Unit
                }
                // The profile's arguments (on the phone they come with the main screen) open the profile tab.
                selectTab(if (target.navArgs is ScreenNavArgs.ProfileNavArgs) Screen.Profile else target.screen ?: Screen.Main, target.navArgs)
                // A show's card opens above its tab.
                (target.deepLinkParams as? DeepLinkParams.Show)?.let { show ->
                    openContentScreen(FilmInitData.create(show.contentId, null, show.selectedSeason))
                }
            }
            is DeepLinkTargetScreens.FilmDetail ->
                openContentScreen(FilmInitData.create(target.contentId, null, target.season))
            is DeepLinkTargetScreens.VideoDetail ->
                openContentScreen(FilmInitData.create(target.contentId, null, target.season))
            is DeepLinkTargetScreens.TvDetail ->
                selectTab(Screen.TV(), ScreenNavArgs.ChannelNavArgs(channelSlug = target.channelSlug))
            is DeepLinkTargetScreens.ProfileCreate ->
                activity.startActivity(ManageProfilesActivity.newIntent(activity, ProfileOpenMode.Create))
            DeepLinkTargetScreens.Auth -> openProfile(ProfileTabNavArgs.ProfileTabAuthNavArgs)
        }
    }

    /**
     * The profile menu's type (ProfileMapper.targetConstruct) of the profile section that [params]
     * links to; null for other links.
     */
    private fun profileScreenType(params: DeepLinkParams): String? = when (params) {
        is DeepLinkParams.Favorites -> "favorites"
        is DeepLinkParams.History -> "history"
        is DeepLinkParams.PromocodeActivation -> "activatePromocode"
        is DeepLinkParams.ActivateTV -> "activate_tv"
        is DeepLinkParams.Settings -> "settings"
        is DeepLinkParams.Help -> "help"
        is DeepLinkParams.Downloads -> "downloads"
        else -> null
    }

    /** What a subscriptions link asks the profile tab's subscriptions screen for; null for other links. */
    private fun subscriptionsLink(params: DeepLinkParams): DeepLinkType? = when (params) {
        is DeepLinkParams.Subscriptions -> DeepLinkType.OpenSubscriptionTab(params.subscriptionQuery)
        is DeepLinkParams.BuySubscription -> DeepLinkType.BuySubscription(params.tariffId, params.isAutoPay)
        is DeepLinkParams.BuyDefaultSubscription -> DeepLinkType.BuyDefaultSubscription(params.isAutoPay)
        // A renewal opens the subscriptions on its product's tab.
        is DeepLinkParams.SubscriptionRenewal -> DeepLinkType.OpenSubscriptionTab(params.productId)
        else -> null
    }

    // AppNavigator

    override fun openContentScreen(data: FilmInitData, videoData: VideoData?) {
        openContentScreen(data, videoData) {}
    }

    override fun openContentScreen(data: FilmInitData, videoData: VideoData?, onNavigateComplete: () -> Unit) {
        activity.startActivity(ContentDetailsActivity.onNewIntent(activity, data))
        onNavigateComplete()
    }

    override fun openWatchAllPage(watchAllData: WatchAllData, cardgroupInfo: CardgroupInfo?) {
        navigateTo(WatchAllFragment.newInstance(watchAllData), WatchAllFragment.TAG)
    }

    override fun openCollectionsPage(watchAllData: WatchAllData, cardgroupInfo: CardgroupInfo?) {
        navigateTo(WatchAllFragment.newInstance(watchAllData), WatchAllFragment.TAG)
    }

    override fun openPlayer(data: VideoData) {
        activity.startActivity(PlayerActivity.newIntent(activity, data))
    }

    // INavigatorMobile

    /**
     * A profile menu type opens the screen that the profile menu's mapper and the screens factory
     * give it, above the current tab (an activity's screen is started); a type they don't map
     * selects the profile tab.
     */
    override fun openProfileScreen(profileScreenId: String, params: DeepLinkParams?) {
        val scope = Toothpick.openScope("app scope")
        val screen = scope.getInstance(ProfileMapper::class.java).targetConstruct(profileScreenId)
            ?.let { scope.getInstance(ScreensFactory::class.java).createScreen(it) as? SupportAppScreen }
            ?: return selectTab(Screen.Profile, ScreenNavArgs.ProfileNavArgs(tabId = profileScreenId, isRealDeeplink = params != null))
        // A link's screen finds the link in its arguments (a promo code's link, its code).
        screen.getFragment()?.let { fragment ->
            params?.let { fragment.arguments = (fragment.arguments ?: Bundle()).apply { putSerializable(DEEPLINK_PARAMS_EXTRA, it) } }
            navigateTo(fragment, screen.screenKey)
        }
            ?: screen.getActivityIntent(activity)?.let(activity::startActivity)
    }

    override fun openSearch(fromView: View, source: String, query: String?) {
        navigateTo(SearchFragment.newInstance(source, query), SearchFragment.TAG)
    }

    override fun openProfile(navArgs: ProfileTabNavArgs?) {
        selectTab(Screen.Profile, ScreenNavArgs.ProfileNavArgs(tabNavArgs = navArgs))
    }

    override fun openMainScreen() {
        // Another activity's screen has no tab bar: the main screen comes back on its Main tab and the screens above it close.
        if (activity !is MainActivity) return activity.startActivity(MainActivity.newIntent(activity, Screen.Main).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        selectTab(Screen.Main, reselectToRoot = true)
    }

    override fun openNotifications() {
        navigateTo(NotificationsComposeFragment.newInstance(), NotificationsComposeFragment::class.java.simpleName)
    }

    // TabNavigator

    override fun addOnBackToRootCallback(callback: () -> Boolean) {
        backToRootCallbacks += callback
    }

    override fun showStub() {
        setTabFragment(MainStubFragment.TAG, createFragment = MainStubFragment::newInstance)
    }

    /**
     * Hides the current tab's fragment and shows the one under [tag], creating it when the tag is
     * new or when it is the profile's, asked for with arguments. Screens opened above the old tab
     * are dropped. Only the tab on show is resumed: a hidden tab takes no post-auth screen.
     */
    override fun setTabFragment(tag: String, transition: Int, createFragment: () -> Fragment): Fragment {
        clearBackStack()
        val current = tabFragment(currentTabTag)
        val cached = tabFragment(tag)
        // The profile's tag is its path; the other tabs' tags hold theirs ("profile-path-feed").
        val asked = newTabScreen?.path?.let { path -> tag == path || tag.contains("-$path-") } == true
        val existing = cached?.takeUnless { asked }
        if (asked) newTabScreen = null
        val fragment = existing ?: createFragment()
        fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setTransition(transition)
            if (current != null && current !== fragment && current !== cached) hide(current).setMaxLifecycle(current, Lifecycle.State.STARTED)
            if (cached != null && cached !== fragment) remove(cached)
            if (existing == null) add(containerId, fragment, tag) else show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        }.commitAllowingStateLoss()
        currentTabTag = tag
        cachedTabsTags = cachedTabsTags + tag
        tabFragments[tag] = fragment
        return fragment
    }

    override fun clearBackStack() {
        if (fragmentManager.backStackEntryCount > 0) {
            backToRoot()
            onBackToRoot()
        }
    }

    /**
     * Returns false when the current tab's root is on screen and there is nothing to go back to.
     */
    override fun moveBack(): Boolean {
        if (fragmentManager.backStackEntryCount == 0) return false
        // The pop runs later, so a count of 1 here means the tab's root is what comes back.
        if (fragmentManager.backStackEntryCount == 1) onBackToRoot()
        back()
        return true
    }

    /**
     * Drops the cached tab fragments whose tabs are gone from [tabs]; the current tab stays.
     */
    override fun clearCache(tabs: List<TabBar>) {
        val keys = tabs.map { tab -> tab.getScreenId().orEmpty() to "-${tab.getScreenId()}-${tab.getFeedId()}" }
        val stale = cachedTabsTags.filter { tag ->
            tag != currentTabTag && keys.none { (screenId, suffix) -> tag == screenId || tag.endsWith(suffix) }
        }
        if (stale.isEmpty()) return
        fragmentManager.beginTransaction().apply {
            stale.forEach { tag -> (tabFragments.remove(tag) ?: fragmentManager.findFragmentByTag(tag))?.let(::remove) }
        }.commitAllowingStateLoss()
        cachedTabsTags = cachedTabsTags - stale.toSet()
    }

    override fun isCurrentScreenRoot(): Boolean = fragmentManager.backStackEntryCount == 0

    /**
     * Opens [fragment] above the current tab; back returns to it.
     */
    override fun navigateTo(fragment: Fragment, fragmentTag: String, transition: Int?) {
        val current = if (isCurrentScreenRoot()) {
            tabFragment(currentTabTag)
        } else {
            fragmentManager.findFragmentById(containerId)
        }
        fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            transition?.let(::setTransition)
            current?.let(::hide)
            add(containerId, fragment, fragmentTag)
            addToBackStack(fragmentTag)
        }.commitAllowingStateLoss()
    }

    override fun onTabReselected(reselectToRoot: Boolean) {
        if (reselectToRoot) clearBackStack()
    }

    override fun selectTab(screen: Screen, args: ScreenNavArgs?, reselectToRoot: Boolean) {
        if ((args as? ScreenNavArgs.ProfileNavArgs)?.tabNavArgs != null || (args as? ScreenNavArgs.ChannelNavArgs)?.channelSlug != null ||
            (args as? ScreenNavArgs.AllVideoNavArgs)?.tabId != null
        ) newTabScreen = screen
        fragmentManager.setFragmentResult(
            TabNavigator.SELECT_TAB_REQUEST_KEY,
            bundleOf(
                TabNavigator.SELECT_TAB_TARGET_ID_EXTRA to screen.path,
                TabNavigator.SELECT_TAB_RESELECT_TO_ROOT_EXTRA to reselectToRoot,
                SELECT_TAB_ARGS_EXTRA to args,
            )
        )
    }

    private fun tabFragment(tag: String): Fragment? = tabFragments[tag] ?: fragmentManager.findFragmentByTag(tag)

    private fun onBackToRoot() {
        backToRootCallbacks.forEach { it() }
    }

    companion object {
        const val SELECT_TAB_ARGS_EXTRA = "select_tab_args"
        private const val DEEPLINK_PARAMS_EXTRA = "DEEPLINK_PARAMS"
        private const val SEARCH_LINK_SOURCE = "deeplink"
    }
}
