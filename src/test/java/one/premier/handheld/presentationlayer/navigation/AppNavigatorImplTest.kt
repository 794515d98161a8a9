package one.premier.handheld.presentationlayer.navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import gpm.tnt_premier.handheld.presentationlayer.navigation.TabNavigator
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.features.pages.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A deep link into the profile (its sign-in, logout): the navigator asks the tab bar for the
 * profile tab and hands it the link's profile arguments, which a new profile screen acts on.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavigatorImplTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
    private val navigator = AppNavigatorImpl(activity, activity.supportFragmentManager, android.R.id.content)

    /** The tab bar's side: the tab it is asked for and that tab's arguments. */
    private fun selectedTab(link: DeepLinkParams): Pair<String?, ScreenNavArgs?> {
        var request: Bundle? = null
        val tabBar = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        activity.supportFragmentManager.setFragmentResultListener(TabNavigator.SELECT_TAB_REQUEST_KEY, tabBar) { _, bundle -> request = bundle }
        navigator.navigateInternal(link)
        return request?.getString(TabNavigator.SELECT_TAB_TARGET_ID_EXTRA) to
            request?.let { BundleCompat.getSerializable(it, AppNavigatorImpl.SELECT_TAB_ARGS_EXTRA, ScreenNavArgs::class.java) }
    }

    /** The tab bar's selection of [screen]'s tab, as the listener of the tab bar sets it. */
    private fun setTab(screen: Screen, createFragment: () -> Fragment): Fragment =
        navigator.setTabFragment(screen.path, createFragment = createFragment).also {
            activity.supportFragmentManager.executePendingTransactions()
        }

    @Test
    fun aLinkToTheProfilesLogoutOpensTheProfileTabWithIt() {
        assertEquals(
            Screen.Profile.path to ScreenNavArgs.ProfileNavArgs(tabNavArgs = ProfileTabNavArgs.ProfileTabLogoutNavArgs),
            selectedTab(DeepLinkParams.Profile(ProfileTabNavArgs.ProfileTabLogoutNavArgs)),
        )
    }

    @Test
    fun theProfileTabAskedForWithALinksArgumentsGetsANewScreenThatReadsThem() {
        val first = Fragment()
        setTab(Screen.Profile) { first }
        setTab(Screen.Main) { Fragment() }
        navigator.selectTab(Screen.Profile, ScreenNavArgs.ProfileNavArgs(tabNavArgs = ProfileTabNavArgs.ProfileTabLogoutNavArgs))
        val second = Fragment()
        assertSame(second, setTab(Screen.Profile) { second })
        assertSame(second, activity.supportFragmentManager.findFragmentByTag(Screen.Profile.path))
        assertFalse(first.isAdded)
        // A plain tap on the tab shows the screen it has.
        setTab(Screen.Main) { Fragment() }
        assertSame(second, setTab(Screen.Profile) { Fragment() })
    }

    @Test
    fun aScreenOpenedAfterSwitchingBackToATabHidesThatTabsRoot() {
        // The tab on show again goes under the screen opened above it.
        val main = setTab(Screen.Main) { Fragment() }
        setTab(Screen.Profile) { Fragment() }
        setTab(Screen.Main) { Fragment() }
        val screen = Fragment()
        navigator.navigateTo(screen, "screen")
        activity.supportFragmentManager.executePendingTransactions()
        assertSame(screen, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        assertTrue(main.isHidden)
    }

    @Test
    fun aSignInLinkOpensTheProfileTabWithTheSignIn() {
        assertEquals(
            Screen.Profile.path to ScreenNavArgs.ProfileNavArgs(tabNavArgs = ProfileTabNavArgs.ProfileTabAuthNavArgs),
            selectedTab(DeepLinkParams.Auth()),
        )
    }
}
