package one.premier.handheld.presentationlayer.fragments

import android.app.RemoteAction
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.premier.component.presentationlayer.Success
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.dialogs.DriveWarningDialog
import gpm.tnt_premier.handheld.presentationlayer.models.ChannelCardViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.base.common.IEvent
import one.premier.features.player.actions.PipParams
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.pip.createPipPlayPauseRemoteAction
import one.premier.features.player.presentation.BasePlayerFragment
import one.premier.features.player.presentation.playerContainer
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.mediaSessionWrapper
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.compose.components.TvChannelCardComponent
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.RenritecPlayer
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason
import one.premier.handheld.presentationlayer.fragments.player.listenToPlayerDialogs
import one.premier.handheld.presentationlayer.fragments.player.onChangeProfileResult
import one.premier.handheld.presentationlayer.fragments.player.onPlayerRequirementsError
import one.premier.handheld.presentationlayer.fragments.player.toSubscriptionCompleted
import one.premier.composeatomic.mobile.widgets.error.PageNotFoundPage
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.compose.pages.TvChannelCardPage
import one.premier.handheld.presentationlayer.activities.channel.ContentDetailsActivity
import gpm.tnt_premier.objects.FilmInitData
import org.koin.java.KoinJavaComponent

/**
 * The TV channel card: the channel given in the arguments with its player, schedule and the
 * channels of its group. A loading page is shown until the channel is known, then the card; a
 * channel the server does not know shows the not-found page.
 */
class TvChannelCardFragmentCompose : AbstractComposeFragmentMobile(), SmsAuthDialogFragment.IListener {

    companion object {
        private const val EXTRA_CHANNEL = "EXTRAS.channel"
        private const val EXTRA_PAGE_ID = "EXTRAS.pageId"
        private const val EXTRA_SELECTED_CHANNEL_GROUP_TAB_ID = "EXTRAS.selectedChannelGroupTabId"
        private const val STATE_CONFIG_COLLECTED = "STATE.configCollected"

        private const val ROUTE_LOADING = "Loading"
        private const val ROUTE_CHANNEL_CARD = "ChannelCard"
        private const val ROUTE_PAGE_NOT_FOUND = "PageNotFound"
        private const val ROUTE_DRIVE_WARNING = "DriveWarningDialog"

        fun newInstance(channel: Channel, pageId: Int?, selectedChannelGroupTabId: String?): Fragment =
            TvChannelCardFragmentCompose().apply {
                arguments = bundleOf(
                    EXTRA_CHANNEL to channel,
                    EXTRA_PAGE_ID to pageId,
                    EXTRA_SELECTED_CHANNEL_GROUP_TAB_ID to selectedChannelGroupTabId,
                )
            }
    }

    val viewModel by viewModels<ChannelCardViewModel>()

    private val feedbackViewModel by viewModels<FeedbackViewModel>()

    private val errorHandler: IErrorHandler by KoinJavaComponent.getKoin().inject()

    /**
     * Plays the open channel; the player settings dialog reads it from this fragment.
     */
    val playerViewModel by viewModels<FullscreenPlayerViewModel>()

    private val playerManager: PlayerManager by KoinJavaComponent.getKoin().inject()

    private val profileRouter: ProfileRouter by KoinJavaComponent.getKoin().inject()

    internal val livePlayerUiEventsListener by lazy { TvChannelCardComponent(this, playerViewModel, viewModel) }

    private var paymentInProgress = false

    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPaymentResult)

    private val changeProfileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { playerViewModel.onChangeProfileResult(it) }

    /**
     * A missing pageId reads as 0.
     */
    val pageId: Int by lazy { requireArguments().getInt(EXTRA_PAGE_ID) }

    /**
     * Null when the tab id was not passed.
     */
    val selectedChannelGroupTabId: String? by lazy { requireArguments().getString(EXTRA_SELECTED_CHANNEL_GROUP_TAB_ID) }

    val channel: Channel? by lazy {
        BundleCompat.getSerializable(requireArguments(), EXTRA_CHANNEL, Channel::class.java)
    }

    /**
     * The channel the card was opened with; ChannelActivity opens the card only with a channel.
     */
    val itemChannelInfo: ItemChannelInfo by lazy {
        ItemChannelInfo.create(requireNotNull(channel), getString(R.string.valvoro_type))
    }

    /**
     * Set by the first PagesAvailable, which shows the card and loads the group tabs; later ones
     * load the channel into the player.
     */
    var isConfigCollected: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isConfigCollected = savedInstanceState?.getBoolean(STATE_CONFIG_COLLECTED) ?: false
        // In fullscreen, back only leaves fullscreen; otherwise it closes the card.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val controllerPlayer = viewModel.controllerPlayer
                if (controllerPlayer.currentValue.playerStyle == PlayerStyle.FULLSCREEN) {
                    livePlayerUiEventsListener.onCloseFullScreenClicked()
                } else {
                    closeCard()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The answers of the dialogs the player's requirements open go back to the player.
        listenToPlayerDialogs(playerViewModel)
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        playerViewModel.dispatch(UI.AuthCompleted(isAuthSuccess))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A payment screen left without a result must not block payments in the next view.
        paymentInProgress = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_CONFIG_COLLECTED, isConfigCollected)
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val navController = rememberNavController()
        val channelsScrollState = rememberLazyListState()
        LaunchedEffect(Unit) {
            viewModel.sideEffects.collect { event -> handleEvent(event, navController) }
        }
        LaunchedEffect(Unit) {
            playerViewModel.sideEffects.collect { onPlayerSideEffect(it, navController) }
        }
        LaunchedEffect(Unit) {
            // The channel of the arguments is opened once; a recreated card keeps the open one.
            if (!isConfigCollected) {
                viewModel.openChannel(itemChannelInfo)
            }
        }
        NavHost(
            navController = navController,
            startDestination = if (isConfigCollected) ROUTE_CHANNEL_CARD else ROUTE_LOADING,
            modifier = Modifier.testTag("TvDetailFragment"),
        ) {
            composable(ROUTE_LOADING) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            composable(ROUTE_CHANNEL_CARD) {
                TvChannelCardPage(
                    model = viewModel,
                    errorHandler = errorHandler,
                    channelsScrollState = channelsScrollState,
                    player = { modifier -> ChannelPlayer(modifier) },
                    onProgramClick = ::navigateToContentDetails,
                ).Create()
            }
            composable(ROUTE_PAGE_NOT_FOUND) {
                PageNotFoundPage(
                    onGoToMainClick = ::restartFromRoot,
                    onSupportHelpClick = feedbackViewModel::send,
                ).Create()
            }
            composable(ROUTE_DRIVE_WARNING) {
                val onClose = { playerViewModel.dispatch(UI.DriveWarningCloseClicked) }
                DriveWarningDialog(onClose = onClose, onBackRouter = onClose)
            }
        }
    }

    /**
     * The open channel's live player, once the channel is known.
     */
    @Composable
    private fun ChannelPlayer(modifier: Modifier) {
        val cardState = viewModel.controllerPlayer.state().collectAsStateWithLifecycle().value
        val channelInfo = (cardState.channel as? Success)?.result ?: return
        val renritecState = playerViewModel.stateFlow.collectAsStateWithLifecycle()
        // The player goes fullscreen also on rotation; the card follows it.
        val isInFullscreen = renritecState.value.orientationState.isInFullscreen
        LaunchedEffect(isInFullscreen) {
            viewModel.controllerPlayer.updatePlayerStyle(if (isInFullscreen) PlayerStyle.FULLSCREEN else PlayerStyle.MINI)
        }
        RenritecPlayer(
            channelInfo = channelInfo,
            playerStyle = cardState.playerStyle,
            renritecState = renritecState,
            player = { playerManager.mediaSessionWrapper?.player },
            playerListener = livePlayerUiEventsListener,
            modifier = modifier,
            surfaceViewProvider = playerViewModel.surfaceViewProvider,
        )
    }

    /**
     * Opens the card of the show that a programme of the schedule has, by the show's [slug].
     */
    fun navigateToContentDetails(slug: String) {
        startActivity(ContentDetailsActivity.onNewIntent(requireContext(), FilmInitData.create(filmId = slug, slug = slug)))
    }

    /**
     * Opens the payment screen for [productId]; one at a time, the flag is reset by the result.
     */
    fun launchPaymentScreen(productId: String?, reason: SubscriptionReason?, byButton: Boolean) {
        if (!paymentInProgress) {
            paymentInProgress = true
            paymentLauncher.launch(
                PaymentLauncherActivity.getIntent(
                    context = requireContext(),
                    productId = productId,
                    subscriptionReason = reason,
                    isPlayAccessPostAuth = byButton,
                )
            )
        }
    }

    private fun onPaymentResult(result: ActivityResult) {
        paymentInProgress = false
        playerViewModel.dispatch(result.toSubscriptionCompleted())
    }

    /**
     * The player's effects as the fullscreen player handles them: picture-in-picture, screen
     * brightness, the settings dialog closed by a new video or an ad, the screen kept on while
     * playing, its navigation (back, closing, profile change, the disable-ads payment and what
     * a requirement asks for: sign-in, PIN, payment, drive warning) and the TV's subscribe dialog.
     */
    private fun onPlayerSideEffect(effect: SideEffect, navController: NavHostController) {
        when (effect) {
            is SideEffect.SwitchToPip -> playerContainer?.switchToPipMode(pipRemoteActions(effect.pipParams))
            is SideEffect.UpdatePictureInPictureParams ->
                playerContainer?.updateRemoteControls(pipRemoteActions(effect.pipParams), effect.pipParams.isPlaying)

            is SideEffect.UpdateBrightness -> {
                // The changed params take effect only when assigned back to the window.
                val params = activity?.window?.attributes
                params?.screenBrightness = effect.brightness
                activity?.window?.attributes = params
            }

            SideEffect.NewVideoStarted, SideEffect.AdStarted ->
                (childFragmentManager.findFragmentByTag(BasePlayerFragment.PLAYER_SETTINGS_DIALOG_TAG) as? DialogFragment)?.dismiss()

            is SideEffect.PlayerStateChanged -> playerContainer?.getKeepScreenManager()?.onPlayerStateChanged(
                effect.isPlaying,
                effect.isLoading,
                effect.playWhenReady,
                effect.isError,
            )

            is SideEffect.Navigate -> when (val target = effect.navigationTarget) {
                NavigationTarget.Back -> navController.navigateUp()
                is NavigationTarget.Finish -> closeCard()
                NavigationTarget.ChangeProfile -> changeProfileLauncher.launch(profileRouter.getSelectIntent(requireContext()))
                is NavigationTarget.DisableAds ->
                    launchPaymentScreen(target.productId, SubscriptionReason.DISABLE_ADS, target.isPlayAccessPostAuth)

                is NavigationTarget.ResolveAvailabilityPlayerError ->
                    onPlayerRequirementsError(target.error, navController, livePlayerUiEventsListener::showSmsAuthDialog) { productId, reason ->
                        launchPaymentScreen(productId, reason, false)
                    }
            }

            is SideEffect.OpenSubscribeDialog ->
                launchPaymentScreen(effect.productId, SubscriptionReason.RESOLVE_PLAYBACK_AVAILABILITY, false)

            else -> Unit
        }
    }

    /**
     * Play and pause remote actions are built only for promo playback.
     */
    private fun pipRemoteActions(pipParams: PipParams): List<RemoteAction>? =
        if (pipParams.isPromoPlaying) createPipPlayPauseRemoteAction(requireContext(), pipParams.isPlaying) else null

    private suspend fun handleEvent(event: IEvent, navController: NavHostController) {
        when (event) {
            is ChannelCardTabsStore.PagesAvailable -> {
                if (isConfigCollected) {
                    // An empty slug is reported as tv/UNKNOWN rather than a bare tv/.
                    val slug = event.itemChannelInfo.slug.ifEmpty { "UNKNOWN" }
                    PageViewEvent("tv/$slug").send()
                    viewModel.controllerPlayer.loadChannelInfo(event.itemChannelInfo, getString(R.string.valvoro_type))
                } else {
                    isConfigCollected = true
                    navController.navigate(ROUTE_CHANNEL_CARD) {
                        popUpTo(ROUTE_LOADING) { inclusive = true }
                    }
                    viewModel.collectChannelsAppConfig(itemChannelInfo, pageId, selectedChannelGroupTabId)
                }
            }

            is ChannelCardTabsStore.PageNotFoundError -> withContext(Dispatchers.Main) {
                navController.navigate(ROUTE_PAGE_NOT_FOUND) {
                    popUpTo(0) { inclusive = true }
                }
            }
        }
    }

    /**
     * Restarts from the root screen and closes this activity; the root is started first, so the
     * task is never left without an activity.
     */
    private fun restartFromRoot() {
        val context = context ?: return
        ContextCompat.startActivity(context, MainActivity.newRootIntent(context), null)
        closeCard()
    }

    /**
     * The card is the player's screen: closing it stops and releases the player, then finishes
     * the activity.
     */
    private fun closeCard() {
        playerViewModel.clearData(true)
        activity?.finish()
    }
}
