/*
 * Hosts the handheld profile downloads screen as a Compose fragment that shows all downloads,
 * download showcases and a subscription offer. The list view model from the base class and the
 * subscription and showcases view models supply state flows. Content collects these flows and
 * passes them to ProfileDownloadsScreenRootView, along with a callbacks object that sends back
 * presses, showcase clicks and subscribe taps back into the fragment. onViewCreated starts
 * observing post-auth screen events, and onResume forwards the resume to those callbacks.
 * newInstance can pack deep-link parameters into the fragment arguments.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.downloads

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.IProfileScreenFragmentMobile
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import one.premier.features.downloads.ui_handheld.profile_downloads.R
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.ProfileDownloadsScreenRootView
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadsScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.showcases.DownloadShowcasesViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.DownloadSubscriptionViewModel
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.util.observePostAuthScreen

class ProfileDownloadsFragment: BaseProfileDownloadsFragment(), OpenOnboardingDialogAdapter {

    /**
     * Fixed screen identifier returned as pageViewEventScreen.
     */
    private val screenName: String = "me/downloads"

    override val listType: DownloadListType
        get() = DownloadListType.AllDownloads

    /**
     * Falls back to an empty string whenever the fragment has no context, for example before
     * attach or after detach.
     */
    override val title: String
        get() = context?.getString(R.string.downloads_screen_title) ?: ""

    /**
     * viewModels() scopes both view models to this fragment, so the callbacks object and Content
     * read the same instances.
     */
    private val downloadSubscriptionViewModel: DownloadSubscriptionViewModel by viewModels()
    private val downloadShowcasesViewModel: DownloadShowcasesViewModel by viewModels()

    /**
     * Read through the showcases view model, so onboarding config comes from the same object that
     * drives the showcases.
     */
    override val onboardingsConfigController: OnboardingsConfigController
        get() = downloadShowcasesViewModel.onboardingsConfigController

    override val pageViewEventScreen: String
        get() = screenName

    /**
     * Lazy so the context and navigator behind the listener are only looked up on the first
     * click, once the fragment is attached.
     */
    private val showcasesClickListener: ShowcasesClickListener by lazy {
        ShowcasesClickListener(
            context = requireContext(),
            appNavigator = appNavigator
        )
    }

    /**
     * The getters return the fragment's own view models instead of separate instances, so the root
     * view and Content work on identical state holders.
     */
    private val callbacks = object : ProfileDownloadsScreenCallbacks {
        override val downloadShowcasesViewModel: DownloadShowcasesViewModel
            get() = this@ProfileDownloadsFragment.downloadShowcasesViewModel

        override val downloadSubscriptionViewModel: DownloadSubscriptionViewModel
            get() = this@ProfileDownloadsFragment.downloadSubscriptionViewModel

        override val downloadsListViewModel: DownloadsListViewModel
            get() = this@ProfileDownloadsFragment.downloadsListViewModel

        override fun onBackPressed() {
            this@ProfileDownloadsFragment.onBackPressed()
        }

        override fun onShowcasesItemClicked(item: ShowcaseItem<*>) {
            showcasesClickListener.onClick(item = item)
        }

        override fun onSubscribeButtonClicked() {
            // Runs the interface's default handling first, then starts the payment activity;
            // requireContext throws if this is called while the fragment is detached.
            super.onSubscribeButtonClicked()
            startActivity(
                PaymentLauncherActivity.getIntent(requireContext())
            )
        }
    }

    /**
     * Property initializers run in declaration order, so callbacks must stay declared above this
     * line or screenCallbacks would be assigned null.
     */
    override val screenCallbacks: ProfileDownloadsScreenCallbacks = callbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated so the view exists before post-auth screen events are
        // observed.
        observePostAuthScreen(downloadSubscriptionViewModel.getPostAuthScreenEventFlow())
    }

    override fun onResume() {
        super.onResume()
        screenCallbacks.onResume()
    }

    @Composable
    override fun Content(bundle: Bundle?) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // all three flows pause in the background.
        val state = downloadsListViewModel.stateFlow.collectAsStateWithLifecycle()
        val subscriptionState =
            downloadSubscriptionViewModel.getSubscriptionsStateFlow().collectAsStateWithLifecycle()
        val showcasesState =
            downloadShowcasesViewModel.showcasesController.state().collectAsStateWithLifecycle()
        // remember keeps one listener across recompositions; it gets this fragment as its
        // OpenOnboardingDialogAdapter.
        val onboardingListener = remember {
            OnboardingListenerImpl(requireContext(), this)
        }
        ProfileDownloadsScreenRootView(
            downloadsListViewState = state,
            downloadSubscriptionViewState = subscriptionState,
            showcasesState = showcasesState,
            showcasesController = downloadShowcasesViewModel.showcasesController,
            screenCallbacks = screenCallbacks,
            onboardingListener = onboardingListener,
            snackbarHostState = snackbarHostState,
        )
    }

    companion object {

        const val TAG: String = "ProfileDownloadsFragment"

        fun newInstance(params: DeepLinkParams? = null): ProfileDownloadsFragment =
            ProfileDownloadsFragment().apply {
                // With null params the arguments stay null; otherwise deeplinkArgs turns the
                // params into the arguments bundle.
                arguments = params?.let { IProfileScreenFragmentMobile.deeplinkArgs(params) }
            }
    }
}
