/*
 * Builds a content tab's header: a collapsing app bar with a search-icon action and a profile
 * button, plus ways to open notifications, profile selection, profile editing and an SMS login
 * dialog. onViewCreated wires the app bar's click handlers and starts four coroutines bound to the
 * view lifecycle. Every click goes through one listener class, told apart by an index, and
 * openNotificationPanel reuses it directly. awaitingAuth records that a login dialog was opened
 * and not cancelled.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.tnt_premier.R
import gpm.tnt_premier.deeplink.presentationlayer.models.DeeplinkViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.ProfileComposeViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import kotlinx.coroutines.launch
import valvovia.ContentTabHeaderClickListener
import valvovia.ContentTabLifecycleCollector
import valvovia.FragmentRepeatOnStartedLambda
import valvovia.ProfileFlowCollectLambda
import valvovia.TabHeaderLifecycleCollector
import one.premier.features.pincode.domain.analytics.events.MainParentalControlClickEvent
import one.premier.handheld.presentationlayer.handlers.CollapsingHandler
import org.koin.android.ext.android.inject

class ContentTabHeaderFragment : AbstractFragmentMobile<ContentTabHeaderFragment.Holder>(
    R.layout.content_tab_header
) {

    companion object {

        const val EVENT_SEARCH_SOURCE = "EVENT_SEARCH_SOURCE"

        const val TAG = "HeaderFragment"

        /**
         * With no search source, no bundle is built, so arguments stays null rather than holding
         * an empty bundle.
         */
        fun newInstance(searchSource: String? = null) = ContentTabHeaderFragment().apply {
            arguments = searchSource?.let {
                bundleOf(EVENT_SEARCH_SOURCE to it)
            }
        }
    }

    val profileViewModel: ProfileComposeViewModel by viewModels()
    internal val deepLinkViewModel: DeeplinkViewModel by viewModels()
    /**
     * Set when the login dialog is shown and cleared only when that dialog reports Cancel; any
     * other result leaves it true.
     */
    var awaitingAuth = false
    var searchSource: String = ""

    override fun createHolder(view: View): Holder = Holder(view)

    internal fun authCompleted() {
        appNavigator.openNotifications()
    }

    // Shows the SMS login dialog unless it is already on screen
    fun openLoginDialog() {
        val supportFragmentManager = requireActivity().supportFragmentManager
        // The tag check stops a second dialog from stacking on one already showing, and also skips
        // registering the result listener again.
        if (supportFragmentManager.findFragmentByTag("SmsAuthDialogFragment") == null) {
            awaitingAuth = true
            // Registered before show so the result cannot be missed; being tied to
            // viewLifecycleOwner, it needs the view to exist and is dropped when the view is
            // destroyed.
            supportFragmentManager.setFragmentResultListener(
                "authRequestKey",
                viewLifecycleOwner
            ) { _, bundle ->
                if (bundle.get("authRequestKey") == SmsAuthDialogFragment.Result.Cancel) {
                    awaitingAuth = false
                }
            }
            SmsAuthDialogFragment.newInstance()
                .show(supportFragmentManager, "SmsAuthDialogFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Index 0 picks the action-icon behaviour of the shared click listener; the profile button
        // uses 1 and openNotificationPanel uses 2.
        holder?.collapsingHandler?.setAction(
            iconRes = R.drawable.ic_menu_search,
            clickListener = ContentTabHeaderClickListener(this, 0),
        )
        val isTablet = requireContext().isTablet()
        // These coroutines run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch(
            block = FragmentRepeatOnStartedLambda(
                fragment = this,
                isTablet = isTablet,
            )
        )

        viewLifecycleOwner.lifecycleScope.launch(
            block = ContentTabLifecycleCollector(this)
        )

        viewLifecycleOwner.lifecycleScope.launch(block = ProfileFlowCollectLambda(this))

        holder?.collapsingHandler?.setProfileClick(
            clickListener = ContentTabHeaderClickListener(this, 1),
        )

        viewLifecycleOwner.lifecycleScope.launch(block = TabHeaderLifecycleCollector(this))
    }

    private val profileRouter by inject<ProfileRouter>()

    /**
     * The logo of a child profile leads to the parental controls, which are set in the current
     * profile's edit screen.
     */
    fun navigateToParentControl() {
        MainParentalControlClickEvent().send()
        // The analytics event is sent before this check, so it fires even when no profile is
        // loaded and nothing opens.
        val profile = profileViewModel.profile().value ?: return
        startActivity(profileRouter.getEditIntent(requireContext(), profile))
    }

    fun showProfilePickerFragment() {
        startActivity(profileRouter.getSelectIntent(requireContext()))
    }

    /**
     * The same as a click on the notification icon.
     */
    fun openNotificationPanel() {
        // requireView fails if this is called while the fragment has no view.
        ContentTabHeaderClickListener(this, 2).onClick(requireView())
    }

    inner class Holder(view: View) : AbstractFragment.Holder(view) {

        /**
         * The lookup is lazy, so it runs once, on first access; the layout must contain the app
         * bar or that access fails.
         */
        private val collapsingHandlerLazy = lazy { CollapsingHandler(view.findViewById<AppBarLayout>(R.id.appbar)) }

        val collapsingHandler: CollapsingHandler
            get() = collapsingHandlerLazy.value
    }
}
