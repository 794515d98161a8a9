/*
 * Builds and drives the bottom tab bar from the profile configuration held by the activity-scoped
 * MainViewModel. onViewCreated collects the profile config, profile-change and catalog-count
 * flows; when a successful config no longer matches the menu, setBottomItems rebuilds the menu,
 * loads icons, wires the selection listeners and picks the starting tab. Each menu item id is the
 * tab's index in the config list, so tabArgs, findTabData, indexOfTab and the catalog badge all
 * key on that index. The tab selected at save time comes back through savedTabId, which outranks
 * the live selection when the menu is rebuilt.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.feature.analytics.events.ClickTabEvent
import gpm.tnt_premier.feature.analytics.misc.Transliterator
import gpm.tnt_premier.featureBase.ui.extensions.collectState
import gpm.tnt_premier.featureBase.ui.extensions.setVisible
import gpm.tnt_premier.featureBase.ui.extensions.themeColor
import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.BottomNavigationOwner
import gpm.tnt_premier.objects.CatalagCount
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.tab.AllVideoArgs
import gpm.tnt_premier.objects.tab.ChannelArgs
import gpm.tnt_premier.objects.tab.TabArgs
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExtendedBottomNavigationView
import java.net.UnknownHostException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.features.apptabs.presentationlayer.imageload.ITabNavigationImageLoader
import one.premier.features.apptabs.presentationlayer.objects.tab.AllVideoData
import one.premier.features.apptabs.presentationlayer.objects.tab.ChannelData
import gpm.tnt_premier.objects.tab.TabData
import one.premier.features.pages.Screen
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.logger.DummyLog
import one.premier.logger.Logger

/**
 * Нижняя панель навигации по основным табам.
 * События выбора табов передаются в [IListener].
 */
class BottomNavigationFragment :
    AbstractFragment<BottomNavigationFragment.Holder>(R.layout.content_bottom_navigation),
    ITabNavigationImageLoader {

    companion object {

        const val TAG = "BottomNavigationFragment"
        private val log: DummyLog = Logger.createLogger(TAG)
        /**
         * Fallback index when a screen type is not found, which is also the first tab's index.
         */
        const val TAB_ID_UNDEFINE = 0

        /**
         * Returns the position of the first tab with this screen type, or 0 when none matches.
         * Example: tabs [main, catalog, tv] with "tv" gives 2, and with "sport" gives 0.
         */
        private fun indexOfTab(screenType: String?, tabs: List<TabBar>): Int {
            val index = tabs.indexOfFirst { it.screenType == screenType }
            return if (index < 0) {
                TAB_ID_UNDEFINE
            } else {
                index
            }
        }

        /**
         * Maps a menu item id back to TabData. An out-of-range index makes item null, so a tab
         * with a null screen type is matched, or else the first tab. An empty list gives null.
         * Catalog and TV tabs also read tabArgs stored under the same index. Missing or wrongly
         * typed args leave their fields null.
         */
        private fun List<TabBar>.findTabData(fragment: BottomNavigationFragment, index: Int): TabData? {
            val item = if (index >= this.size) {
                null
            } else {
                this[index].screenType
            }
            val tabBar = this.firstOrNull { it.screenType == item } ?: this.firstOrNull()
            return when {
                tabBar == null -> null
                tabBar.screenType == Screen.Catalog.path -> {
                    val args = fragment.tabArgs[index] as? AllVideoArgs
                    AllVideoData(tabBar, args?.tabId, args?.subTabId)
                }

                tabBar.screenType == Screen.TV.path -> {
                    val args = fragment.tabArgs[index] as? ChannelArgs
                    ChannelData(tabBar, args?.channelId)
                }

                else -> TabData(tabBar)
            }
        }
    }

    interface IListener : IImageLoaderProvider {
        fun onTabReselected(profileId: String?, tab: TabData?)
        /**
         * The Boolean returned here becomes the result of the item-selected listener, so it
         * decides whether the bar accepts the selection.
         */
        fun onTabSelected(profileId: String?, tab: TabData?): Boolean
        fun onTabInitialized(tabs: List<TabBar>)
        fun onTabLoading()
        fun onTabLoadingFail(error: Throwable?)
        fun onTabLoadingSuccess(tabs: List<TabBar>)
        fun lockUI(value: Boolean)
        fun clearTabsCache()
    }

    protected val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Keyed by menu item id, which is the tab index. Filled from the select-tab fragment result,
     * read by findTabData and removed once a selection is handled, so each args entry applies to
     * one selection.
     */
    protected val tabArgs: MutableMap<Int, TabArgs?> = LinkedHashMap()
    private val imageLoader: ImageLoader by lazy { Injector.inject(null, ImageLoader::class.java) }

    /**
     * Resolved from the activity on every access. It is null when the activity is not a
     * BottomNavigationOwner, and then every callback is skipped.
     */
    private val listener: IListener?
        get() = (activity as? BottomNavigationOwner)?.bottomNavigation

    /**
     * Set in onViewStateRestored. When non-null, setBottomItems selects this id instead of mapping
     * the previous selection.
     */
    private var savedTabId: Int? = null

    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // selectedItemId is the selected tab's index. onViewStateRestored reads it back under the
        // same key.
        outState.putInt("SavedNavigationTabIdKey", requireHolder().navigation.selectedItemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation, one pop is requested for each entry counted at this moment, emptying the
        // parent fragment manager's back stack.
        if (savedInstanceState != null) {
            with(parentFragmentManager) {
                repeat(backStackEntryCount) {
                    popBackStack()
                }
            }
        }

        // Pending reports loading. Fail is reported only under the conditions of
        // needToShowTabLoadingError. Success rebuilds the bar only when the tab set differs from
        // the menu.
        collectState(mainViewModel.profileConfig()) { state ->
            when (state) {
                is Pending -> listener?.onTabLoading()
                is Fail -> {
                    if (needToShowTabLoadingError(state.error)) {
                        listener?.onTabLoadingFail(state.error)
                    }
                }

                is Success -> {
                    // Перестраиваем таб бар, только если набор табов изменился
                    if (needToResetTabs(state.result)) {
                        val profileEntity = state.result
                        setBottomItems(profileEntity)
                    }
                }
            }
        }

        // While a profile change is pending, every menu item is disabled. Any other state
        // re-enables them, and Success also clears the listener's tab cache.
        collectState(mainViewModel.profileChangeFlow()) { state ->
            if (state is Pending) {
                lock(requireHolder().navigation)
            } else {
                unlock(requireHolder().navigation)
            }

            if (state is Success) {
                listener?.clearTabsCache()
            }
        }

        // Runs on every layout pass. It uses the nullable holder because it can fire once the
        // holder is gone.
        requireHolder().navigation.viewTreeObserver.addOnGlobalLayoutListener {
            holder?.navigation?.requestLayout()
        }

        // collectLatest drops work for an older value when a new one arrives. A missing or
        // non-numeric count becomes 0, which hides the badge. The catalog tab's position is also
        // its menu item id. When there is no catalog tab (-1), no badge is set. Errors are logged
        // inside the collector, so collection continues.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.catalogCounts().collectLatest {
                try {
                    val catalogCount = CatalagCount.all(it)?.count?.toIntOrNull() ?: 0
                    val navigation = requireHolder().navigation
                    val index = menuItemId(
                        mainViewModel.tabs(),
                        Screen.Catalog.path
                    )
                    if (index >= 0) {
                        setBadge(navigation, index, catalogCount)
                    }
                } catch (e: Throwable) {
                    log.error(e)
                }
            }
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // getInt gives 0 when the bundle exists but lacks the key. The value is null only when
        // there is no saved state.
        savedTabId = savedInstanceState?.getInt("SavedNavigationTabIdKey")
        requireActivity().intent.removeExtra("extra_target_tab_id")
    }

    /**
     * Listeners are cleared first so that clearing and refilling the menu does not fire selection
     * callbacks from the old tab list.
     */
    protected fun setBottomItems(profileEntity: MainViewModel.ProfileEntity) {

        val profileId = profileEntity.profile?.id
        val config = profileEntity.config

        val tabs = config.result?.tabBar.orEmpty().filterNotNull()
        val targetId = savedTabId
        val navigation = requireHolder().navigation
        navigation.setOnNavigationItemReselectedListener(null)
        navigation.setOnNavigationItemSelectedListener(null)
        // Items are added in id order with equal order values, so the old selected id is also its
        // menu position. Its title finds the same tab in the new config.
        val id = navigation.selectedItemId
        val prevTitle = safe { navigation.menu.getItem(id)?.title }
        val prevTab = tabs.firstOrNull { prevTitle == it.title }
        // Example: id 3 was titled "TV" and the new config has TV at index 1, so newId is 1. A
        // previous id of 0, or a title no longer present, gives 0.
        val newId =
            targetId ?: if (id == TAB_ID_UNDEFINE) TAB_ID_UNDEFINE else indexOfTab(
                prevTab?.screenType,
                tabs
            )
        // Before the menu is cleared, removes the badge containers that setBadge stored in each
        // item view's tag.
        navigation.menu.also { menu ->
            repeat(menu.size()) { index ->
                navigation.findViewById<ViewGroup>(menu.getItem(index).itemId)?.let { badge ->
                    (badge.tag as? ViewGroup)?.let { layout ->
                        badge.removeView(layout)
                    }
                }
            }
        }
        navigation.menu.clear()
        listener?.onTabLoadingSuccess(tabs)
        // The shorts image is hidden by default. It is shown only when the third tab (index 2) is
        // Prems, and that tab gets no loaded icon.
        requireHolder().shortsTab.setVisible(false)
        requireHolder().shortsTabBorder.setVisible(false)
        // Clearing the bar-wide tint lets each loaded drawable keep its own tint. Every tab except
        // Sport gets iconsTint, and Sport gets none.
        requireHolder().navigation.itemIconTintList = null
        // Checked items use the contrast icon colour and unchecked items use the secondary one.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
        )
        val colors = intArrayOf(
            requireContext().themeColor(R.attr.colorIconContrast),
            requireContext().themeColor(R.attr.colorIconSecondary)
        )
        val iconsTint = ColorStateList(states, colors)

        tabs.forEachIndexed { index, tab ->
            navigation.menu.add(0, index, 0, tab.title)
            if (index == 2 && tab.screenType == Screen.Prems.path) {
                requireHolder().shortsTab.setVisible(true)
                requireHolder().shortsTabBorder.setVisible(true)
            } else {
                // The callback finds the item through the current holder by id, because the load
                // can finish after the view or menu has changed.
                listener?.loader()?.let { loader ->
                    loadTabBarStateImage(
                        requireContext(),
                        loader,
                        tab.activeImageUrl,
                        tab.notActiveImageUrl,
                        tab.takeIf { it.screenType != Screen.Sport.path }
                            ?.let { iconsTint }
                    ) { drawable ->
                        holder?.navigation?.menu?.findItem(index)?.icon = drawable
                    }
                }
            }
        }
        // Sends a click event with the transliterated title, then asks the listener. A null
        // listener yields false and the selection is rejected. The item's args are dropped
        // afterwards.
        navigation.setOnItemSelectedListener { item ->
            val tab = tabs.findTabData(this, item.itemId)
            val title = Transliterator.translit(tab?.bar?.title.orEmpty())
            ClickTabEvent(title).send()
            val selected = listener?.onTabSelected(profileId, tabs.findTabData(this, item.itemId)) == true
            tabArgs.remove(item.itemId)
            selected
        }
        navigation.setOnItemReselectedListener { item ->
            listener?.onTabReselected(profileId, tabs.findTabData(this, item.itemId))
        }
        // Handles requests to switch tabs by screen type. Args are stored under indexOfTab's
        // result, which is 0 for an unknown screen. Selection uses indexOfFirst, which is -1 for
        // an unknown screen.
        parentFragmentManager.setFragmentResultListener(
            "select_tab_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.containsKey("select_tab_target_id")) {
                val targetScreen = bundle.getString("select_tab_target_id")
                    ?: return@setFragmentResultListener
                val args = bundle.getSerializable("select_tab_args")
                if (args != null) {
                    tabArgs[indexOfTab(targetScreen, tabs)] = args as? TabArgs
                }
                requireHolder().navigation.selectedItemId =
                    tabs.indexOfFirst { it.screenType == targetScreen }
            }
        }
        // After selecting the starting tab, the listener is told of it explicitly and then of the
        // full tab list.
        navigation.selectedItemId = newId
        listener?.onTabSelected(profileId, tabs.findTabData(this, newId))
        listener?.onTabInitialized(tabs)
    }

    /**
     * Disables every current menu item. unlock below is its exact reverse.
     */
    private fun lock(navigation: ExtendedBottomNavigationView) {
        repeat(navigation.menu.size()) {
            navigation.menu.getItem(it).isEnabled = false
        }
    }

    private fun unlock(navigation: ExtendedBottomNavigationView) {
        repeat(navigation.menu.size()) {
            navigation.menu.getItem(it).isEnabled = true
        }
    }

    private fun menuItemId(tabs: List<TabBar>, screenType: String?): Int {
        return tabs.indexOfFirst { it.screenType == screenType }
    }

    /**
     * Returns true when a menu item id has no tab at that index, or that tab's screen type is
     * null. Otherwise it compares the ordered screen-type/title pairs. Example: menu [main,
     * catalog] against config [main, catalog, tv] differs, so the bar is rebuilt. An empty menu
     * with an empty config compares equal.
     */
    private fun needToResetTabs(profileEntity: MainViewModel.ProfileEntity): Boolean {
        val tabs = profileEntity.config.result?.tabBar.orEmpty().filterNotNull()
        val menu = requireHolder().navigation.menu
        // Пункт меню без соответствующего таба означает, что табы нужно перестроить
        val current = menu.children.toList().map { item ->
            val screenType = (if (item.itemId >= tabs.size) null else tabs[item.itemId].screenType)
                ?: return true
            screenType to item.title
        }
        return current != tabs.map { it.screenType to it.title }
    }

    /**
     * The error is surfaced only while the profile screen is shown, and never for an
     * UnknownHostException.
     */
    private fun needToShowTabLoadingError(error: Throwable?): Boolean {
        return ProfileFragmentCompose.isProfileFragmentShown(requireActivity().supportFragmentManager) &&
            error !is UnknownHostException
    }

    /**
     * itemId is the item view's id (the tab index). The badge layout is inflated into the item
     * once and reused afterwards. Its container goes into the item's tag so setBottomItems can
     * remove it. A count of 5 shows "+5", and a count of 0 or less hides the container.
     */
    private fun setBadge(navigation: BottomNavigationView, itemId: Int, count: Int) {
        val badge = navigation.findViewById<ViewGroup>(itemId)?.let { itemView ->
            //ищем текстовое вью с count и инфлейтим если не нашли
            val resultBadge =
                itemView.findViewById<TextView>(R.id.badge) ?: run {
                    LayoutInflater.from(itemView.context)
                        .inflate(R.layout.layout_badge, itemView, true)
                    itemView.findViewById<TextView>(R.id.badge)
                }
            itemView.tag = resultBadge.parent
            BadgeViews(resultBadge.parent as? ViewGroup, resultBadge)
        }

        if (badge != null) {
            badge.container?.setVisible(count > 0)
            if (count > 0) {
                badge.badge.text = "+$count"
            }
        }
    }

    override fun createHolder(view: View) = Holder(view)

    /**
     * View references are resolved once when the holder is created.
     */
    inner class Holder(view: View) : AbstractFragment.Holder(view) {
        val navigation: ExtendedBottomNavigationView = findViewById(R.id.navigation)
        val shortsTab: ImageView = findViewById(R.id.shorts_tab)
        val shortsTabBorder: ImageView = findViewById(R.id.shorts_tab_border)
    }

    /**
     * Pairs the inflated badge container with its count text.
     */
    private class BadgeViews(
        val container: ViewGroup?,
        val badge: TextView
    )
}
