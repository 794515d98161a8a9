/*
 * Declares the contract for navigating between tabs, where each tab's fragment is kept under a
 * string tag and the current and cached tags are exposed as mutable state alongside calls for back
 * handling, a stub screen, cache clearing and tab selection by screen.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.features.pages.Screen

/**
 * Объект управляющий навигацией по табам
 */
interface TabNavigator {

    /**
     * Тег текущего таба которой находится на экране
     */
    var currentTabTag : String

    var cachedTabsTags : Set<String>

    fun addOnBackToRootCallback(callback : ()-> Boolean)

    fun showStub()

    /**
     * Устанавливает или создаёт фрагмент в качестве текущего экрана
     *
     * @param[tag] тег (ключ) для созданного фрагмента
     */
    fun setTabFragment(tag : String, transition : Int = FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                       createFragment : () -> Fragment): Fragment

    fun clearBackStack()

    fun moveBack() : Boolean

    fun clearCache(tabs : List<TabBar>)

    fun isCurrentScreenRoot() : Boolean

    /**
     * The transition is nullable here, unlike in setTabFragment, so a caller can pass null
     * explicitly.
     */
    fun navigateTo(fragment : Fragment, fragmentTag : String, transition: Int? = FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

    fun onTabReselected(reselectToRoot: Boolean)

    fun selectTab(screen: Screen, args : ScreenNavArgs? = null, reselectToRoot: Boolean = false)

    companion object {
        // Keys for a request that selects a tab, carrying the target tab id and whether to return
        // that tab to its root.
        const val SELECT_TAB_REQUEST_KEY = "select_tab_request_key"
        const val SELECT_TAB_TARGET_ID_EXTRA = "select_tab_target_id"
        const val SELECT_TAB_RESELECT_TO_ROOT_EXTRA = "select_tab_reselect_to_root"

        // Bundle keys whose names match the currentTabTag and cachedTabsTags properties.
        const val CURRENT_TAB_TAG = "current_tab_tag"
        const val CACHED_TAGS_EXTRA = "cached_tags"
    }
}
