package one.premier.handheld.presentationlayer.fragments.tabs

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.BundleCompat

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.navigation.ITab
import gpm.tnt_premier.objects.account.ProfileConfigResponse

import gpm.tnt_premier.objects.tab.TabData
import one.premier.features.pages.Screen
import one.premier.features.pages.getScreenFromTab
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile

/**
 * Base for tab fragments; the tab's TabData travels in the fragment arguments under EXTRA_TAB, and
 * newExtras builds that bundle.
 */
abstract class AbstractTabFragmentCompose : AbstractComposeFragmentMobile(), ITab {

    private var backCallback: OnBackPressedCallback? = null

    /**
     * Fires on every resume, so returning to the tab from another screen or from the background
     * logs another page view.
     */
    override fun onResume() {
        super.onResume()
        pageview()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again when it is recreated. It is enabled only while the tab is shown: a screen
        // opened over the tab, or another tab, hides it, and back then goes to the main screen's
        // navigator, which pops that screen.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            enabled = !isHidden,
            onBackPressed = { onBackPressed() }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        backCallback?.isEnabled = !hidden
    }

    /**
     * Back on the bare tab: away from the Main tab it opens the main screen, and on the Main tab it
     * finishes the activity (nothing when the fragment is detached).
     */
    protected open fun onBackPressed() {
        if (tab()?.bar?.let(::getScreenFromTab) != Screen.Main) {
            appNavigator.openMainScreen()
        } else {
            activity?.finish()
        }
    }

    open fun pageview() {
        // Sends "UNKNOWN" when there are no arguments, no tab, or no title.
        PageViewEvent(tab()?.bar?.title ?: "UNKNOWN").send()
    }

    override fun tab(): TabData? {
        return arguments?.let { BundleCompat.getSerializable(it, EXTRA_TAB, TabData::class.java) }
    }

    companion object {

        private const val EXTRA_TAB = "EXTRAS.TAB"

        fun newExtras(bar: ProfileConfigResponse.Result.TabBar) = Bundle().apply {
            putSerializable(EXTRA_TAB, TabData(bar))
        }
    }
}
