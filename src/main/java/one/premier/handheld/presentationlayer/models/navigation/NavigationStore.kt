/*
 * Holds the app's bottom-navigation state as a flux store: callers dispatch Actions, and newState
 * turns each one into a fresh immutable State copy. A Profile action loads the profile's tabs and
 * splits off the tabs past ADDITIONAL_TABS_COUNT as the "more" overflow. Other actions flip single
 * flags or counters. Events describe tab selection and tab-loading outcomes for observers;
 * newState does not read them.
 */
package one.premier.handheld.presentationlayer.models.navigation

import gpm.tnt_premier.handheld.presentationlayer.models.profile.ProfileEntity
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem

/**
 * Starts from a default State with no profile, tabs or navigation arguments.
 */
class NavigationStore : AbstractStore<NavigationStore.State>(NavigationStore.State()) {

    /**
     * Every input that newState maps to a state change is one of these actions.
     */
    sealed class Actions : IAction {
        data class Lock(val isLock: Boolean) : Actions()
        data class UpdateMap(val map: Map<Int, ScreenNavArgs>?) : Actions()
        data class LastSelectedTab(val tabItem: NavigationTabItem) : Actions()
        data class UpdateCachedProfileId(val profileId: String?) : Actions()
        /**
         * Carries the profile entity together with its navigation tab items and raw tab bar
         * config, so all three are replaced in one step.
         */
        data class Profile(
            val entity: ProfileEntity,
            val tabs: List<NavigationTabItem>,
            val tabBarList: List<ProfileConfigResponse.Result.TabBar>
        ) : Actions()

        data class ScreenUpdatePending(val value: Boolean) : Actions()
        data class BadgeCount(val count: Int) : Actions()
        data class SelectMoreTab(val isSelected: Boolean) : Actions()

        /**
         * Has no payload because it only inverts the current showAdditionalTabs value.
         */
        data object ToggleAdditionalTabs : Actions()
    }

    sealed class Events : IEvent {
        /**
         * reselectToRoot defaults to true, so senders must pass false explicitly to keep the
         * current screen stack.
         */
        data class TabSelected(
            val tab: NavigationTabItem,
            val profileId: String?,
            val screenNavArgs: Map<Int, ScreenNavArgs>?,
            val tabs: List<ProfileConfigResponse.Result.TabBar>,
            val reselectToRoot: Boolean = true
        ) : Events()

        data class TabReselected(
            val tab: NavigationTabItem,
            val profileId: String?,
            val screenNavArgs: Map<Int, ScreenNavArgs>?,
            val tabs: List<ProfileConfigResponse.Result.TabBar>,
            val reselectToRoot: Boolean = true
        ) : Events()

        data object TabLoading : Events()

        /**
         * Bundles everything a tab-config load produced, with profileChanged telling observers
         * whether the profile switched.
         */
        data class TabSuccessesLoading(
            val tabs: List<ProfileConfigResponse.Result.TabBar>,
            val profile: Profile?,
            val lastSelectedTab: NavigationTabItem?,
            val screenNavArgs: Map<Int, ScreenNavArgs>?,
            val profileChanged: Boolean,
        ) : Events()

        data class TabFailedLoading(val error: Throwable?) : Events()
        data object MoreTabVisibilityChanged : Events()
    }

    /**
     * Nullable lists stay null until a Profile action fills them. cachedProfileId uses an empty
     * string rather than null for "no profile".
     */
    data class State(
        val isLockedNavigation: Boolean = false,
        val screenNavArgs: ImmutableMap<Int, ScreenNavArgs>? = null,
        val lastSelectedTab: NavigationTabItem? = null,
        val profile: ProfileEntity? = null,
        val cachedProfileId: String = "", // Кэшированный profileId
        val allTabs: ImmutableList<NavigationTabItem>? = null, // Все вкладки
        val additionalTabs: ImmutableList<NavigationTabItem>? = null, // Дополнительные вкладки
        val badgeCount: Int = 0,
        val showAdditionalTabs: Boolean = false, // Состояние отображения дополнительных вкладок
        val isMoreTabSelected: Boolean = false,
        val tabs: ImmutableList<ProfileConfigResponse.Result.TabBar>? = null,
        val isScreenUpdatePending: Boolean = false
    ) : IState

    override fun newState(oldState: State, action: IAction): State {
        // Actions not listed fall through to the base store. For Profile with 7 tabs,
        // additionalTabs keeps the last 2, those after the first 5. With exactly 5 tabs it is
        // null, because the check is strictly greater. Profile also resets showAdditionalTabs, so
        // a new profile never opens with the overflow expanded. A null UpdateMap clears
        // screenNavArgs, and a null profile id is stored as "".
        return when (action) {
            is Actions.Lock -> oldState.copy(isLockedNavigation = action.isLock)
            is Actions.UpdateMap -> oldState.copy(screenNavArgs = action.map?.toImmutableMap())
            is Actions.LastSelectedTab -> oldState.copy(lastSelectedTab = action.tabItem)
            is Actions.Profile -> oldState.copy(
                profile = action.entity,
                allTabs = action.tabs.toImmutableList(), // Сохраняем все вкладки
                additionalTabs = if (action.tabs.size > ADDITIONAL_TABS_COUNT) action.tabs.drop(
                    ADDITIONAL_TABS_COUNT
                ).toImmutableList() else null,
                showAdditionalTabs = false,
                tabs = action.tabBarList.toImmutableList()
            )

            is Actions.BadgeCount -> oldState.copy(badgeCount = action.count)
            is Actions.ToggleAdditionalTabs -> oldState.copy(showAdditionalTabs = !oldState.showAdditionalTabs)
            is Actions.SelectMoreTab -> oldState.copy(isMoreTabSelected = action.isSelected)
            is Actions.ScreenUpdatePending -> oldState.copy(isScreenUpdatePending = action.value)
            is Actions.UpdateCachedProfileId -> oldState.copy(cachedProfileId = action.profileId ?: "")
            else -> super.newState(oldState, action)
        }
    }

    /**
     * ADDITIONAL_TABS_COUNT is the number of tabs kept before the rest are moved into
     * additionalTabs.
     */
    companion object {
        @Deprecated("Если вкладок будет больше, то механизм 'Еще' заработает")
        const val ADDITIONAL_TABS_COUNT = 5
    }
}
