/*
 * Maps a tab request to the fragment that shows it: the tab id becomes a TabType, and that type
 * picks the fragment class and its arguments. Home, Search, Catalog and custom tabs get a
 * MainTabFragment carrying the tab info and, when the payload is a FocusRequest, a focus flag.
 * Favorites and Account each switch between a placeholder and their own fragment on a feature
 * switch.
 */
package gpm.tnt_premier.tv.factories

import fragments.PlaceholderFragment
import fragments.SecondaryFragment
import factory.FragmentFactory
import tabs.MainTabFragment
import tabs.TabFragment
import tabargs.TabInfo
import tabrequest.TabRequest
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import javax.inject.Inject
import focus.FocusRequest
import tabtype.TabType
import tabtype.TabTypeMapper
import toggles.FeatureToggle
import flags.FeatureFlag

class MainFragmentFactoryImpl @Inject constructor() : FragmentFactory {

    /**
     * Read once when the factory is built, so the Account branch keeps that value; the Favorites
     * toggle below is asked again on every create call.
     */
    private val featureFlag = FeatureFlag().isEnabled()
    private val featureToggles = FeatureToggle()

    override fun create(request: TabRequest?): Fragment? {
        // A null request or a null tab yields null, not a fragment.
        val tabId = request?.tab() ?: return null
        val tabType = TabTypeMapper.map(tabId)
        return when (tabType) {
            TabType.Home,
            TabType.Search,
            TabType.Catalog,
            is TabType.Custom -> {
                // Any payload that is not a FocusRequest leaves REQUEST_FOCUS out of the bundle.
                val description = (request.payload() as? FocusRequest)
                MainTabFragment().apply {
                    arguments = bundleOf("EXTRAS_TAB" to TabInfo(tabId)).apply {
                        description?.let {
                            putBoolean("REQUEST_FOCUS", it.isFocusRequested())
                        }
                    }
                }
            }
            TabType.Favorites -> {
                if (featureToggles.isEnabled() == true) {
                    PlaceholderFragment()
                } else {
                    SecondaryFragment()
                }
            }
            TabType.Account -> {
                if (featureFlag == true) {
                    PlaceholderFragment()
                } else {
                    TabFragment().apply {
                        arguments = bundleOf("EXTRAS_TAB" to TabInfo(tabId))
                    }
                }
            }
            else -> PlaceholderFragment()
        }
    }
}
