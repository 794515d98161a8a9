/*
 * Hosts the main screen and its bottom navigation. On creation it registers a back handler, adds
 * the bottom navigation child fragment once and turns on system bar padding. The back handler asks
 * the app navigator to step back and finishes the activity when nothing is left. One
 * BottomNavigationListenerImpl, built lazily from the activity and navigator, serves as the bottom
 * navigation, supplies the cached tab bars and receives deep links. Whenever the navigator returns
 * to its root, the content's bottom padding goes back to the default and the listener is told a
 * root screen opened.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentMainBinding
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.navigation.BottomNavigationOwner
import gpm.tnt_premier.handheld.presentationlayer.navigation.SystemBarsPaddingTuner
import gpm.tnt_premier.handheld.presentationlayer.navigation.listener.BottomNavigationListenerImpl
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment

internal class MainFragment : AbstractBindingFragment<MainFragment.Holder, FragmentMainBinding>(), BottomNavigationOwner<BottomNavigationComposeFragment.IListener>, MainActivity.IDeepLinkHandler {

    companion object {
        const val TAG = "MainFragment"
    }

    internal class Holder(view: View): AbstractFragment.Holder(view)

    /**
     * Lazy so the listener is built on first use, once the fragment is attached and
     * requireActivity can succeed; the deep link, tab bar and root callback paths all share this
     * one instance.
     */
    internal val bottomNavigationListener = lazy { createBottomNavigationListener() }
    /**
     * Reads through the listener's lazy value, so bottomNavigation and bottomNavigationListener
     * always return the same object.
     */
    private val lazyBottomNavigation = lazy { createBottomNavigation() }
    /**
     * Enabled from the start; registering it with the fragment as owner in onCreate limits it to
     * this fragment's lifecycle.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val isBackHandled = appNavigator.moveBack()
            if (!isBackHandled) {
                // The navigator had nothing left to go back to, so back closes the whole activity.
                activity?.finish()
            }
        }
    }

    override val bottomNavigation: BottomNavigationListenerImpl
        get() = lazyBottomNavigation.value

    override val cachedTabBars: List<ProfileConfigResponse.Result.TabBar>?
        get() = bottomNavigationListener.value.cachedTabBars

    override fun createHolder(view: View): Holder {
        return Holder(view)
    }

    override fun handleDeepLink() {
        bottomNavigationListener.value.handleDeepLink()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // The tag check keeps a recreated fragment from adding a second copy when the child
        // fragment manager has already restored the first one.
        if (childFragmentManager.findFragmentByTag("BottomNavigationComposeFragment") == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.navigation_holder, BottomNavigationComposeFragment::class.java, null, "BottomNavigationComposeFragment")
            }
        }

        (requireActivity() as SystemBarsPaddingTuner).setSystemBarsPadding(true, true)

        // Returning to the root undoes any padding that removeBottomPadding cleared and lets the
        // listener refresh its state for the root screen.
        appNavigator.addOnBackToRootCallback {
            setDefaultBottomPadding()
            bottomNavigationListener.value.onRootFragmentOpened()
        }
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater)
    }

    /**
     * Remove gap between content and bottom navigation
     */
    fun removeBottomPadding() {
        // binder is null before the view exists or after it is destroyed, and then the padding is
        // left untouched.
        binder?.content?.let { content ->
            content.setPadding(
                content.paddingLeft,
                content.paddingTop,
                content.paddingRight,
                0
            )
        }
    }

    /**
     * Set default padding between content and bottom navigation
     */
    fun setDefaultBottomPadding() {
        // Resolved in pixels from the dimension resource; the other three paddings keep their
        // current values.
        val defaultBottomPadding =
            resources.getDimensionPixelSize(R.dimen.main_container_padding_bottom)
        binder?.content?.let { content ->
            content.setPadding(
                content.paddingLeft,
                content.paddingTop,
                content.paddingRight,
                defaultBottomPadding
            )
        }
    }

    private fun createBottomNavigationListener() = BottomNavigationListenerImpl(requireActivity(), appNavigator)

    private fun createBottomNavigation() = bottomNavigationListener.value
}
