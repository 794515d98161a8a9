/*
 * Shows the TV channels tab as a Compose fragment: a tab header above a navigation host whose
 * single route renders ChannelsScreen. The factory arguments decide whether system back is
 * intercepted, which channel group to start from and which channel to open first. Screen actions
 * come back as ChannelsEvent values and eventHandler routes them to the back stack, the feedback
 * model, the navigator or ChannelActivity. onResume initializes the channels controller and
 * refreshes showcase sections, onStop notifies the same controller, and onViewCreated ties the
 * onboarding and unsubscribe dialogs to the view lifecycle.
 */
package one.premier.handheld.presentationlayer.fragments.tabs

import android.os.Bundle
import android.view.View

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeader
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.models.ChannelsViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.channels.Channel

import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localOnboardingListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration

import org.koin.java.KoinJavaComponent

/**
 * The onboarding dialog adapter contract is met by exposing the controller held inside the
 * channels view model.
 */
class TvChannelsFragmentCompose : AbstractTabFragmentCompose(), OpenOnboardingDialogAdapter {

    private val channelsViewModel by viewModels<ChannelsViewModel>()

    private val feedbackViewModel by viewModels<FeedbackViewModel>()

    /**
     * Resolved lazily from the global Koin container, so the lookup happens on first use in
     * onViewCreated.
     */
    private val onboardingsObserver by KoinJavaComponent.getKoin().inject<IOnboardingsObserver>()

    /**
     * True when there are no arguments or no stored flag. The tab-based factory stores false,
     * which turns off the BackHandler in Content.
     */
    private val backHandlerEnabled by lazy { arguments?.getBoolean(EXTRA_IS_BACK_HANDLER_ENABLE) ?: true }

    /**
     * Bundle.getInt returns the default -1 when the key is missing or holds null, and takeIf turns
     * -1 into null. For example, channelGroupId = 5 yields 5, while null yields null.
     */
    private val defaultChannelGroupId by lazy { arguments?.getInt(EXTRA_CHANNEL_GROUP_ID, -1).takeIf { it != -1 } }

    private val tvScreen = Screen.TV()

    /**
     * Only the tab-based factory stores this key. The value is handed unchanged to ChannelsScreen.
     */
    private val initialChannelId by lazy { arguments?.getString(EXTRA_CHANNEL_ID) }

    private val unsubscribeDialogFeature by KoinJavaComponent.getKoin().inject<UnsubscribeDialogHandheldUiFeature>()

    /**
     * The single dispatch point passed down to ChannelsScreen. Showcase clicks go through
     * ShowcasesClickListener, and channel clicks start ChannelActivity with the channel, the
     * current tab's pages id and the group tab id from the event.
     */
    private val eventHandler: (ChannelsEvent) -> Unit = handler@{ event ->
        when (event) {
            // Uses the parent fragment manager, the same action the system BackHandler triggers.
            ChannelsEvent.OnBackClick -> parentFragmentManager.popBackStack()

            ChannelsEvent.OnSupportHelpClick -> feedbackViewModel.send()

            ChannelsEvent.OpenDownloads ->
                openDownloads()

            ChannelsEvent.OnGoToMainClick -> appNavigator.openMainScreen()

            is ChannelsEvent.ShowcasesClick ->
                ShowcasesClickListener(requireContext(), appNavigator).onClick(event.showcase)

            is ChannelsEvent.ChannelClick -> startActivity(
                ChannelActivity.newIntent(
                    requireContext(),
                    event.item,
                    tab()?.bar?.pages?.id,
                    event.selectedChannelGroupTabId
                )
            )
        }
    }

    /**
     * The actions ChannelsScreen can report. Argument-free actions are data objects, while
     * showcase and channel clicks carry the item needed to open it.
     */
    interface ChannelsEvent {

        data object OnBackClick : ChannelsEvent

        data object OnSupportHelpClick : ChannelsEvent

        data object OnGoToMainClick : ChannelsEvent

        data class ShowcasesClick(val showcase: ShowcaseItem<*>) : ChannelsEvent

        data class ChannelClick(val item: Channel, val selectedChannelGroupTabId: String?) : ChannelsEvent

        data object OpenDownloads: ChannelsEvent
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Remembered so recomposition keeps the same back stack. The same controller drives the
        // NavHost and is also given to ChannelsScreen.
        val navHostController = rememberNavController()
        Column {
            ContentTabHeader()

            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // While enabled, system back pops the parent fragment's back stack instead of the
                // default dispatch.
                BackHandler(enabled = backHandlerEnabled, onBack = parentFragmentManager::popBackStack)
                NavHost(
                    navController = navHostController,
                    startDestination = CHANNELS_PAGE,
                    builder = { inner(navHostController) }
                )
            }
        }
    }

    /**
     * Read through the view model on each access, so it follows the view model's lifetime rather
     * than the fragment's.
     */
    override val onboardingsConfigController: OnboardingsConfigController
        get() = channelsViewModel.controller.onboardingsConfigController

    override fun onResume() {
        super.onResume()

        val controller = channelsViewModel.controller
        val selectedGroupTabItem = controller.currentValue.selectedGroupTabItem
        // A group tab already selected in the controller state takes priority over the argument.
        // For example, if tab group 7 was picked before leaving, resuming reinitializes with 7 and
        // not the launch group. A selected tab is expected to carry a channelGroupId.
        val initialChannelGroupId =
            if (selectedGroupTabItem != null) selectedGroupTabItem.channelGroupId!! else defaultChannelGroupId
        // Runs on every resume, not once, using the group resolved above and the selected tab's
        // id.
        controller.initialize(
            screen = tvScreen,
            initialChannelGroupId = initialChannelGroupId,
            initialChannelGroupTabId = selectedGroupTabItem?.id
        )
        channelsViewModel.showcasesController.refreshSectionsDataOnResume()
    }

    override fun onStop() {
        super.onStop()

        // Pairs with the initialize call in onResume.
        channelsViewModel.controller.onStopCalled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so dialog events stop being collected when the view is
        // destroyed.
        onboardingsObserver.observeOnboardingsDialogEvents(
            fragment = this,
            lifecycleOwner = viewLifecycleOwner,
            eventFlow = onboardingsConfigController.onboardingsEventFlow
        )
        // Unsubscribe dialogs are observed only when a navigator is available.
        navigator?.let {
            unsubscribeDialogFeature.observe(viewLifecycleOwner, it)
        }
    }

    override fun pageview() {
        // Falls back to the fixed screen name when the tab has no bar title.
        val title = tab()?.bar?.title ?: TV_CHANNELS_SCREEN_NAME
        PageViewEvent(title).send()
    }

    override fun scrollUp() {
        channelsViewModel.controller.scrollUp()
    }

    /**
     * Does nothing when there is no navigator.
     */
    private fun openDownloads() {
        navigator?.replace(ProfileDownloadsFragment.newInstance())
    }

    private fun NavGraphBuilder.inner(navController: NavHostController) {
        // The graph's only destination, matching the NavHost start destination.
        composable(route = CHANNELS_PAGE) {
            // The showcase rows of the page read the onboarding listener and the screen's
            // configuration from the composition.
            val onboardingListener = remember { OnboardingListenerImpl(requireContext(), this@TvChannelsFragmentCompose) }
            CompositionLocalProvider(
                localOnboardingListener provides onboardingListener,
                LocalDeviceScreenConfiguration provides rememberScreenConfiguration(),
            ) {
                // Gets the launch channel id and the shared event handler, so every user action
                // returns to this fragment.
                ChannelsScreen(
                    channelsViewModel = channelsViewModel,
                    feedbackViewModel = feedbackViewModel,
                    navController = navController,
                    initialChannelId = initialChannelId,
                    eventHandler = eventHandler
                )
            }
        }

    }

    companion object {

        const val TAG = "TvLiveFragment"

        const val CHANNELS_PAGE = "TvChannelsPage"

        const val EXTRA_CHANNEL_ID = "channelId"

        const val EXTRA_CHANNEL_GROUP_ID = "channelGroupId"

        const val EXTRA_IS_BACK_HANDLER_ENABLE = "isBackHandlerEnable"

        const val TV_CHANNELS_SCREEN_NAME = "tv-kanaly"

        /**
         * For standalone use. The back handler is on by default and a null group id leaves the
         * screen to choose its starting group.
         */
        fun newInstance(isBackHandlerEnable: Boolean = true, channelGroupId: Int? = null): Fragment {
            return TvChannelsFragmentCompose().apply {
                arguments = bundleOf(
                    EXTRA_IS_BACK_HANDLER_ENABLE to isBackHandlerEnable,
                    EXTRA_CHANNEL_GROUP_ID to channelGroupId
                )
            }
        }

        /**
         * Starts from the tab's base extras, adds the optional channel to open, and always
         * disables this fragment's own back handling.
         */
        fun newInstance(tab: ProfileConfigResponse.Result.TabBar, channelId: String? = null): Fragment {
            return TvChannelsFragmentCompose().apply {
                arguments = AbstractTabFragmentCompose.newExtras(tab).apply {
                    putString(EXTRA_CHANNEL_ID, channelId)
                    putBoolean(EXTRA_IS_BACK_HANDLER_ENABLE, false)
                }
            }
        }
    }
}
