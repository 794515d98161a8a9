/*
 * Shows a sport event page built with Compose, for the URL that the factory puts into the fragment
 * arguments. The view model owns a controller, and this fragment relies on it for setup, page-view
 * analytics, refresh and the onboarding event flow. The page calls back into the fragment through
 * its listener methods. The fragment collects the controller's one-off events and turns them into
 * dialogs, a payment flow or a channel screen. The call order matters: arguments must exist before
 * any read of the screen, the controller is initialized in onViewCreated, and the page view is
 * sent in onStart.
 */
package one.premier.handheld.presentationlayer.fragments.sportevents

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import gpm.tnt_premier.uikit.R as UiKitR
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.feature.sport.impl.presentationlayer.models.SportEventViewModel
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventEvent
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localImpressionHelper
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localOnboardingListener
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventsPage
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.handheld.util.observePostAuthScreen
import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature
import one.premier.ui_mobile.theme.PremierTheme
import org.koin.java.KoinJavaComponent

/**
 * The impression helper interface is delegated to a single ImpressionHelper instance, and the
 * fragment itself is handed to the Compose tree as that helper.
 */
class SportEventFragmentCompose :
    AbstractComposeFragmentMobile(),
    SportEventsPage.IListener,
    IImpressionHelper by ImpressionHelper(),
    OpenOnboardingDialogAdapter
{
    private val sportEventViewModel: SportEventViewModel by viewModels()

    private val feedbackViewModel: FeedbackViewModel by viewModels()

    // Resolved from Koin on first access, not when the fragment is constructed.
    private val onboardingsObserver by KoinJavaComponent.getKoin().inject<IOnboardingsObserver>()

    private val unsubscribeFeature by KoinJavaComponent.getKoin().inject<UnsubscribeDialogHandheldUiFeature>()

    // Registered during construction because activity-result launchers must be registered before
    // the fragment is created; the returned result is not used.
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // Lazy because requireContext throws until the fragment is attached.
    private val onboardingListener by lazy { OnboardingListenerImpl(requireContext(), this) }

    private val showcasesClickListener by lazy { ShowcasesClickListener(requireContext(), appNavigator) }

    // Onboarding configuration and its event flow come from the same controller that drives the
    // page.
    override val onboardingsConfigController: OnboardingsConfigController
        get() = sportEventController

    // Built anew on each access from the arguments, so requireArguments throws if the fragment was
    // not created through newInstance.
    private val screen: Screen.SportEvent
        get() = Screen.SportEvent(requireArguments().getString(EXTRA_URL_SPORT_EVENT).orEmpty())

    // Read through the view model on every access, so the controller lives as long as the view
    // model does.
    private val sportEventController: SportEventController
        get() = sportEventViewModel.sportEventController

    @Suppress("LongMethod")
    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        PremierTheme {
            // Makes the impression helper and onboarding listener available to every composable
            // inside the page.
            CompositionLocalProvider(
                localImpressionHelper provides this@SportEventFragmentCompose,
                localOnboardingListener provides onboardingListener,
            ) {
                SportEventsPage(
                    navController = rememberNavController(),
                    sportEventViewModel = sportEventViewModel,
                    sportEventController = sportEventController,
                    pageListener = this,
                    showcasesClickListener = showcasesClickListener,
                ).Create()
            }
        }
    }

    override fun onBackClick() {
        parentFragmentManager.popBackStack()
    }

    override fun onSupportClick() {
        feedbackViewModel.send()
    }

    override fun onErrorClick() {
        startActivity(DownloadsActivity.newIntent(requireContext()))
    }

    override fun onRefreshClick() {
        sportEventController.refresh(true)
    }

    // Refreshes the controller right after asking the navigator to open the main screen.
    override fun onGoToMainClick() {
        appNavigator.openMainScreen()
        sportEventController.refresh(true)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background or from another activity sends
        // the page view again.
        sportEventController.sendPageViewEvent(screen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observePostAuthScreen(sportEventViewModel.observePostAuthScreen())

        // Receives results from the warning dialogs shown by renderSportEvent under the same key,
        // only while the view exists.
        childFragmentManager.setFragmentResultListener(WARNING_REQUEST_KEY, viewLifecycleOwner) { _, _ -> }
        // Initialized before the onboarding observer subscribes to the controller's event flow.
        sportEventController.initialize(screen)
        onboardingsObserver.observeOnboardingsDialogEvents(
            this,
            viewLifecycleOwner,
            onboardingsConfigController.onboardingsEventFlow,
            screen.path,
        )
        // The unsubscribe feature is observed only when a navigator is available.
        navigator?.let { navigator ->
            unsubscribeFeature.observe(viewLifecycleOwner, navigator)
        }
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn cancels collection when the view is destroyed.
        sportEventController.event()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterIsInstance<SportEventEvent>()
            .onEach(::renderSportEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // The when expression is exhaustive over the four event types; each branch either shows a
    // dialog or starts an activity.
    private fun renderSportEvent(event: SportEventEvent) = when (event) {
        is SportEventEvent.OnShowNotStartedYetDialog -> {
            // Uses context?. so the title is null if the fragment is detached.
            val title = context?.getString(R.string.translation_not_started)
            val okButtonText = context?.getString(UiKitR.string.accept)
            // Both dialog branches reuse WARNING_REQUEST_KEY and the same fragment tag, so their
            // results reach the single listener registered in onViewCreated.
            SimpleMessageDialog
                .newInstance(
                    WARNING_REQUEST_KEY,
                    title,
                    okButtonText,
                    R.layout.dialog_simple_message_left,
                )
                .show(childFragmentManager, "SimpleMessageDialog")
        }
        is SportEventEvent.OnShowEndedDialog -> {
            val title = context?.getString(R.string.translation_finished)
            val okButtonText = context?.getString(R.string.translation_to_sport)
            SimpleMessageDialog
                .newInstance(
                    WARNING_REQUEST_KEY,
                    title,
                    okButtonText,
                    R.layout.dialog_simple_message_left,
                )
                .show(childFragmentManager, "SimpleMessageDialog")
        }
        is SportEventEvent.OnShowSubscriptionDialog -> {
            // The product id and codes from the event are passed to the payment screen.
            paymentLauncher.launch(PaymentLauncherActivity.getIntent(requireContext(), event.productId, event.productCodes))
        }
        is SportEventEvent.OnShowChannel -> {
            startActivity(ChannelActivity.newIntent(requireContext(), event.channelWithGroup.channel))
        }
    }

    companion object {
        const val TAG = "SportEventFragmentCompose"

        const val EXTRA_URL_SPORT_EVENT = "EXTRA_URL_SPORT_EVENT"

        const val WARNING_REQUEST_KEY = "WARNING_REQUEST_KEY"

        /**
         * Puts the URL into the arguments under EXTRA_URL_SPORT_EVENT, which the screen property
         * reads back.
         */
        fun newInstance(url: String): SportEventFragmentCompose {
            return SportEventFragmentCompose().apply {
                arguments = bundleOf(
                    EXTRA_URL_SPORT_EVENT to url,
                )
            }
        }
    }
}
