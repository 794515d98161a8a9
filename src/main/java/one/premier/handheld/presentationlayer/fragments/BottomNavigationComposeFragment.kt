package one.premier.handheld.presentationlayer.fragments

import android.os.Bundle
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.BottomNavigationOwner
import gpm.tnt_premier.handheld.presentationlayer.navigation.TabNavigator
import gpm.tnt_premier.objects.CatalagCount
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.tab.ProfileData
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import gpm.tnt_premier.objects.tab.TabData
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem
import one.premier.features.apptabs.presentationlayer.objects.tab.AllVideoData
import one.premier.features.apptabs.presentationlayer.objects.tab.ChannelData
import one.premier.features.apptabs.presentationlayer.objects.tab.PremsData
import one.premier.features.apptabs.presentationlayer.objects.tab.ProfileTabData
import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import one.premier.features.pages.Screen
import one.premier.features.pages.getScreenFromTab
import one.premier.handheld.presentationlayer.compose.templates.bottomnavigation.PremierBottomNavigation
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.handheld.presentationlayer.models.navigation.NavigationFluxController
import one.premier.handheld.presentationlayer.models.navigation.NavigationStore
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import org.koin.java.KoinJavaComponent

/**
 * Bottom navigation of the main screen. The tabs come from the profile config of the shared
 * [MainViewModel]; tab changes go to the [IListener] of the owning screen (the parent fragment or
 * the activity, whichever is a [BottomNavigationOwner]).
 */
class BottomNavigationComposeFragment : AbstractComposeFragmentMobile() {

    companion object {
        const val TAG = "BottomNavigationComposeFragment"

        /**
         * Tab data for the tab at [index], carrying the one-shot args stored for that index.
         */
        private fun tabData(index: Int, tabs: List<TabBar>, screenNavArgs: Map<Int, ScreenNavArgs>?): TabData? {
            val bar = tabs.getOrNull(index) ?: tabs.firstOrNull() ?: return null
            val args = screenNavArgs?.get(index)
            return when (getScreenFromTab(bar)) {
                Screen.Catalog -> (args as? ScreenNavArgs.AllVideoNavArgs).let { AllVideoData(bar, it?.tabId, it?.subTabId) }
                is Screen.TV -> ChannelData(bar, (args as? ScreenNavArgs.ChannelNavArgs)?.channelSlug)
                Screen.Prems -> PremsData(bar, (args as? ScreenNavArgs.PremsNavArgs)?.videoId)
                Screen.Profile -> ProfileTabData(bar, (args as? ScreenNavArgs.ProfileNavArgs)?.tabNavArgs?.let(::ProfileData))
                else -> TabData(bar)
            }
        }
    }

    /**
     * What the owning screen hears from the bottom navigation.
     */
    interface IListener {
        fun onTabReselected(profileId: String?, tab: TabData?, reselectToRoot: Boolean)
        fun onTabSelected(profileId: String?, tab: TabData?)
        fun onTabInitialized(tabs: List<TabBar>)
        fun onTabLoading()
        fun onTabLoadingFail(error: Throwable?)
        fun onTabLoadingSuccess(tabs: List<TabBar>)
        fun addOnRootFragmentOpenedCallback(callback: () -> Boolean)
        fun isCurrentScreenRoot(): Boolean
        fun onRootFragmentOpened(): Boolean
        fun getCachedTabBars(): List<TabBar>?
    }

    private val mainViewModel by activityViewModels<MainViewModel>()

    private val controller = NavigationFluxController()

    val onboardingDialogViewModel: IOnboardingConfigsDelegate by KoinJavaComponent.getKoin().inject()

    fun viewModel(): MainViewModel = mainViewModel

    fun listener(): IListener? =
        ((parentFragment as? BottomNavigationOwner<*>) ?: (activity as? BottomNavigationOwner<*>))?.bottomNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests of the navigator to switch tabs.
        parentFragmentManager.setFragmentResultListener(TabNavigator.SELECT_TAB_REQUEST_KEY, this) { _, bundle ->
            val target = bundle.getString(TabNavigator.SELECT_TAB_TARGET_ID_EXTRA) ?: return@setFragmentResultListener
            val index = controller.getIndexById(target)
            val item = controller.currentValue.allTabs?.getOrNull(index) ?: return@setFragmentResultListener
            BundleCompat.getSerializable(bundle, AppNavigatorImpl.SELECT_TAB_ARGS_EXTRA, ScreenNavArgs::class.java)?.let { args ->
                controller.updateScreenNavArgs(controller.currentValue.screenNavArgs.orEmpty() + (index to args))
            }
            controller.itemSelect(item, bundle.getBoolean(TabNavigator.SELECT_TAB_RESELECT_TO_ROOT_EXTRA, true))
        }
        // The store's events wait in its channel while the screen is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                controller.event().collect { event -> NavigationEventCollector(this@BottomNavigationComposeFragment, controller).handle(event) }
            }
        }
        lifecycleScope.launch { viewModel().profileChangeFlow().collect { state -> controller.navigationLock(state is Pending) } }
        lifecycleScope.launch { viewModel().profileConfig().collect { state -> controller.collectProfile(state) } }
        lifecycleScope.launch {
            viewModel().catalogCounts().collect { counts ->
                controller.badgeCount(with(CatalagCount) { counts.all() }?.count?.toIntOrNull() ?: 0)
            }
        }
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val state by controller.state().collectAsState()
        val tabs = state.allTabs ?: return
        val visibleTabs = if (state.showAdditionalTabs) tabs else tabs.take(NavigationStore.ADDITIONAL_TABS_COUNT)
        PremierBottomNavigation {
            visibleTabs.forEach { tab ->
                val selected = state.lastSelectedTab?.screenType == tab.screenType
                val icon = if (selected) tab.activeIcon else tab.notActiveIcon
                val badge = if (tab.screenType == Screen.Catalog.path) state.badgeCount else 0
                BottomNavigationItem(
                    selected = selected,
                    enabled = !state.isLockedNavigation,
                    onClick = { controller.itemSelect(tab) },
                    icon = {
                        BadgedBox(badge = { if (badge > 0) Badge { Text("+$badge") } }) {
                            AsyncImage(model = icon.url, contentDescription = tab.title, modifier = Modifier.size(24.dp))
                        }
                    },
                    label = { Text(tab.title) },
                )
            }
        }
    }

    fun showLoading() {
        listener()?.onTabLoading()
    }

    /**
     * Errors are shown only while the profile screen is visible, and never for an unresolved host.
     */
    fun needToShowTabLoadingError(error: Throwable?): Boolean =
        with(ProfileFragmentCompose) { requireActivity().supportFragmentManager.isProfileFragmentShown() } &&
            error !is UnknownHostException

    /**
     * The profile's tabs arrived: the last selected tab stays selected unless the profile changed
     * or the tab is gone; otherwise the first tab is selected.
     */
    fun tabSuccessLoading(
        controller: NavigationFluxController,
        tabs: List<TabBar>,
        profile: Profile?,
        lastSelectedTab: NavigationTabItem?,
        screenNavArgs: Map<Int, ScreenNavArgs>?,
        profileChanged: Boolean,
    ) {
        val items = controller.currentValue.allTabs.orEmpty()
        val selected = lastSelectedTab?.takeIf { !profileChanged && it in items } ?: items.firstOrNull() ?: return
        listener()?.onTabLoadingSuccess(tabs)
        controller.dispatcher.handle(NavigationStore.Actions.LastSelectedTab(selected))
        controller.updateCachedProfileId()
        selectTab(controller, tabs, profile?.id, selected, screenNavArgs, needRefresh = false, reselectToRoot = false)
        listener()?.onTabInitialized(tabs)
    }

    /**
     * Reports the tab to the listener; the args stored for it are used once.
     */
    fun selectTab(
        controller: NavigationFluxController,
        tabs: List<TabBar>,
        profileId: String?,
        tab: NavigationTabItem,
        screenNavArgs: Map<Int, ScreenNavArgs>?,
        needRefresh: Boolean,
        reselectToRoot: Boolean,
    ) {
        val index = tabs.indexOfFirst { it.getScreenId() == tab.screenType }
        val data = tabData(index, tabs, screenNavArgs)
        if (needRefresh) {
            listener()?.onTabReselected(profileId, data, reselectToRoot)
        } else {
            listener()?.onTabSelected(profileId, data)
        }
        if (screenNavArgs?.containsKey(index) == true) controller.updateScreenNavArgs(screenNavArgs - index)
    }
}
