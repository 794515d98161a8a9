package one.premier.handheld.presentationlayer.models.navigation

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.models.profile.ProfileEntity
import gpm.tnt_premier.objects.pages.TabPageTypes
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IReduxController
import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem
import one.premier.features.apptabs.presentationlayer.objects.toActiveTabIcon
import one.premier.features.apptabs.presentationlayer.objects.toNotActiveTabIcon

/**
 * Drives the bottom navigation through [NavigationStore]: the profile's tabs, the selected tab,
 * the lock while a profile switch is pending and the catalog badge. What the fragment must do
 * comes out as the store's events.
 */
class NavigationFluxController(
    override val store: NavigationStore = NavigationStore(),
) : IReduxController<NavigationStore.State, NavigationStore.State> {

    override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }

    override val currentValue: NavigationStore.State
        get() = store.state().value

    fun navigationLock(isLock: Boolean) {
        dispatcher.handle(NavigationStore.Actions.Lock(isLock))
    }

    fun badgeCount(count: Int) {
        dispatcher.handle(NavigationStore.Actions.BadgeCount(count))
    }

    fun screenUpdatePending(value: Boolean) {
        dispatcher.handle(NavigationStore.Actions.ScreenUpdatePending(value))
    }

    fun updateCachedProfileId() {
        dispatcher.handle(NavigationStore.Actions.UpdateCachedProfileId(currentValue.profile?.profile?.id))
    }

    fun updateScreenNavArgs(map: Map<Int, ScreenNavArgs>?) {
        dispatcher.handle(NavigationStore.Actions.UpdateMap(map))
    }

    /**
     * Position of the tab with this screen type among all tabs, or -1.
     */
    fun getIndexById(screenType: String?): Int =
        currentValue.allTabs?.indexOfFirst { it.screenType == screenType } ?: -1

    /**
     * Takes in the main screen's profile state: loading, failure, or the profile with its tab bar.
     */
    fun collectProfile(state: States<*>) {
        when (state) {
            is Pending -> dispatcher.handle(NavigationStore.Events.TabLoading)
            is Fail -> dispatcher.handle(NavigationStore.Events.TabFailedLoading(state.error))
            is Success -> {
                val entity = state.result as? ProfileEntity ?: return
                val tabBars = entity.config.result?.tabBar.orEmpty().filterNotNull()
                val items = tabBars.map { bar ->
                    // The "more" bar (more than five tabs on a handheld) shows and hides the other tabs.
                    if (bar.pages?.type == TabPageTypes.MORE) {
                        NavigationTabItem.More(
                            activeIcon = bar.toActiveTabIcon(),
                            notActiveIcon = bar.toNotActiveTabIcon(),
                            title = bar.title.orEmpty(),
                            screenType = bar.getScreenId(),
                        )
                    } else {
                        NavigationTabItem.Default(
                            activeIcon = bar.toActiveTabIcon(),
                            notActiveIcon = bar.toNotActiveTabIcon(),
                            title = bar.title.orEmpty(),
                            screenType = bar.getScreenId(),
                        )
                    }
                }
                val profileChanged = currentValue.cachedProfileId != (entity.profile?.id ?: "")
                // The same tabs of the same profile, once a tab is selected, leave the selection as it is.
                val unchanged = !profileChanged && currentValue.tabs == tabBars && currentValue.lastSelectedTab != null
                dispatcher.handle(NavigationStore.Actions.Profile(entity, items, tabBars))
                if (unchanged) return
                dispatcher.handle(
                    NavigationStore.Events.TabSuccessesLoading(
                        tabs = tabBars,
                        profile = entity.profile,
                        lastSelectedTab = currentValue.lastSelectedTab,
                        screenNavArgs = currentValue.screenNavArgs,
                        profileChanged = profileChanged,
                    )
                )
            }
        }
    }

    /**
     * A tap on a tab. Ignored while navigation is locked. The More tab shows or hides the
     * additional tabs; tapping the selected tab again reselects it.
     */
    fun itemSelect(item: NavigationTabItem, reselectToRoot: Boolean = true) {
        val state = currentValue
        if (state.isLockedNavigation) return
        if (item is NavigationTabItem.More) {
            dispatcher.handle(NavigationStore.Actions.ToggleAdditionalTabs)
            dispatcher.handle(NavigationStore.Actions.SelectMoreTab(!state.isMoreTabSelected))
            dispatcher.handle(NavigationStore.Events.MoreTabVisibilityChanged)
            return
        }
        val tabs = state.tabs ?: return
        val profileId = state.profile?.profile?.id
        val event = if (item == state.lastSelectedTab && !state.isMoreTabSelected) {
            NavigationStore.Events.TabReselected(item, profileId, state.screenNavArgs, tabs, reselectToRoot)
        } else {
            NavigationStore.Events.TabSelected(item, profileId, state.screenNavArgs, tabs, reselectToRoot)
        }
        if (state.showAdditionalTabs) dispatcher.handle(NavigationStore.Actions.ToggleAdditionalTabs)
        dispatcher.handle(NavigationStore.Actions.SelectMoreTab(false))
        dispatcher.handle(NavigationStore.Actions.LastSelectedTab(item))
        dispatcher.handle(event)
    }
}
