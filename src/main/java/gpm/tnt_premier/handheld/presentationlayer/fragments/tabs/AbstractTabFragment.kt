/*
 * Base for tab screens. Each subclass supplies a view binding, which is created in onCreateView
 * and cleared in onDestroyView, so requireBinder works only between those two calls. The tab's
 * TabData travels in the fragment arguments: newExtras wraps a tab bar under EXTRAS_TAB, and tab()
 * reads it back. Every resume sends a page-view event titled from that data. Configuration changes
 * and scroll-up requests are forwarded to the holder, if there is one.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBinding

import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.fragments.AbstractFragmentMobile
import gpm.tnt_premier.handheld.presentationlayer.navigation.ITab
import gpm.tnt_premier.objects.account.ProfileConfigResponse

import gpm.tnt_premier.objects.tab.TabData
import one.premier.logger.DummyLog
import one.premier.logger.Logger

abstract class AbstractTabFragment<HOLDER : AbstractTabFragment.AbstractTabHolder, BINDER : ViewBinding>: AbstractFragmentMobile<HOLDER>(0), ITab {

    companion object {
        const val TAG = "AbstractTabFragment"

        const val EXTRAS_TAB = "EXTRAS.TAB"

        val logger: DummyLog = Logger.createLogger(TAG)

        /**
         * The returned Bundle is meant to be the fragment's arguments, because tab() looks up
         * EXTRAS_TAB there and nowhere else.
         */
        fun newExtras(bar: ProfileConfigResponse.Result.TabBar): Bundle = Bundle().apply {
            val tabData = TabData(bar)
            putSerializable(EXTRAS_TAB, tabData)
        }
    }

    var binder: BINDER? = null

    abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = createViewBinder(inflater)
        return requireBinder().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds references to the destroyed view tree, so dropping it here keeps those
        // views from being retained until the next onCreateView.
        binder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered with viewLifecycleOwner, so it is removed with the view. It
        // turns itself off before re-dispatching so that the dispatcher skips it, then turns
        // itself on again for the next press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // pass the back press on to the remaining callbacks
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        holder?.handleNewConfiguration(newConfig)
    }

    override fun onResume() {
        super.onResume()
        pageview()
    }

    open fun pageview() {
        // This runs on every onResume. Without tab arguments, or without a bar title, the event is
        // sent with the title UNKNOWN.
        val title = tab()?.bar?.title ?: "UNKNOWN"
        PageViewEvent(title).send()
    }

    abstract class AbstractTabHolder(view: View): AbstractFragment.Holder(view) {

        open fun handleNewConfiguration(newConfig: Configuration) {}

        open fun scrollUp() {}
    }

    override fun tab(): TabData? = arguments?.let { BundleCompat.getSerializable(it, EXTRAS_TAB, TabData::class.java) }

    /**
     * This throws NullPointerException if it is called before onCreateView or after onDestroyView.
     */
    fun requireBinder(): BINDER = binder!!

    override fun scrollUp() {
        holder?.scrollUp()
    }
}
