/*
 * Hosts the fullscreen player as a Compose-backed fragment. onCreateView renders PlayerContent,
 * which hands user input and side effects back to this fragment, and the fragment turns them into
 * viewModel.dispatch calls or carries them out: picture-in-picture switches, brightness changes,
 * navigation, and launching the payment or profile screens. Activity results and child-dialog
 * fragment results come back through registered launchers and fragment result listeners and become
 * UI actions for the same view model. The paymentInProgress flag is shared by launchPaymentScreen
 * and onPaymentResult, so only one payment screen is open at a time. The brightness observer and
 * the child attach listener live from onViewCreated to onDestroyView, and the top-level helpers
 * map requirement errors to dialogs or routes and dialog results to PIN and profile actions.
 */
package one.premier.handheld.presentationlayer.fragments.player

import android.app.Activity
import android.app.RemoteAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.featureflags.AdaptationForCarFlag
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.fragments.pincode.RequestPinCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.handheld.presentationlayer.objects.AttentionType
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.features.player.AttentionStub
import one.premier.features.player.PlayerContent
import one.premier.features.player.actions.RequestPinResult
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.data.hasContent
import one.premier.features.player.gesture.SystemBrightnessObserver
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.features.player.orientation.ObserveConfigurationOrientation
import one.premier.features.player.pip.createPipPlayPauseRemoteAction
import one.premier.features.player.presentation.BasePlayerFragment
import one.premier.features.player.presentation.MobilePlayerFacade
import one.premier.features.player.presentation.playerContainer
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss.PlayerMssDialog
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason
import one.premier.handheld.presentationlayer.fragments.isInPipMode
import one.premier.handheld.presentationlayer.fragments.player.orientation.ObserveDeviceOrientation
import one.premier.handheld.util.observePostAuthScreen
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

/**
 * Implements several listener interfaces, so back presses, SMS authorization results and child
 * fragment attachment reach this fragment directly and are forwarded to the view model as UI
 * actions.
 */
internal class RenritecPlayerFragment :
    BasePlayerFragment(),
    MobilePlayerFacade,
    BackButtonListener,
    SmsAuthDialogFragment.IListener,
    FragmentOnAttachListener {


    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists; each system brightness change is dispatched as UI.OnSystemBrightnessChanged.
     */
    private var brightnessObserver: SystemBrightnessObserver? = null

    /**
     * Scoped to this fragment through viewModels(), so the player state outlives configuration
     * changes and view recreation.
     */
    override val viewModel: FullscreenPlayerViewModel by viewModels()
    /**
     * Looked up lazily in Koin's root scope on first access; only the ChangeProfile navigation
     * target reads it.
     */
    private val profileRouter: ProfileRouter by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<ProfileRouter>() }
    }
    private val feedbackViewModel: FeedbackViewModel by viewModels()
    /**
     * Resolved from Koin's root scope on first access, which happens when onCreateView's
     * composition passes it to PlayerContent.
     */
    internal val orientationHolder: PlayerOrientationHolder by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<PlayerOrientationHolder>() }
    }
    /**
     * Built once per fragment on first use and handed to PlayerContent.
     */
    private val adaptationForCarFlag: AdaptationForCarFlag by lazy { AdaptationForCarFlag() }

    /**
     * Guards launchPaymentScreen against a second payment screen; it is set there and cleared in
     * onPaymentResult and in onDestroyView, so a recreated view starts with no payment pending.
     */
    internal var paymentInProgress = false

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; only a RESULT_OK result dispatches
     * ChangeProfileCompleted(true, true).
     */
    private val changeProfileLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> viewModel.onChangeProfileResult(result) }
    /**
     * Results go to onPaymentResult, which clears paymentInProgress before forwarding the result
     * to the view model.
     */
    private val paymentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onPaymentResult
        )

    /**
     * True only when the state has content and the current player reports playing; a null player
     * compares unequal to true and counts as not playing.
     */
    override fun isVideoPlaying(): Boolean =
        viewModel.stateValue.hasContent() && currentPlayer?.isPlaying() == true

    /**
     * While an ad plays, the PiP window gets an empty action list; otherwise the
     * MobilePlayerFacade implementation supplies the actions.
     */
    override fun getPipRemoteActions(): List<RemoteAction>? =
        if (isAdPlaying()) emptyList() else super<MobilePlayerFacade>.getPipRemoteActions()

    /**
     * Handed to PlayerContent; it exposes the same view model and opens the MSS dialog under the
     * tag that onSwitchToPip and the ad and new-video side effects use to find and dismiss it.
     */
    private val playerUiEventsListener = object : FullscreenPlayerUiEventsListener {
        override val playerViewModel: FullscreenPlayerViewModel
            get() = viewModel

        override fun showMss() {
            PlayerMssDialog.Companion.newInstance().show(
                childFragmentManager,
                "PLAYER_MSS_DIALOG_TAG"
            )
        }

    }

    /**
     * Looked up lazily in Koin's root scope; it is used on back press to report the
     * PLAYER_BACK_PRESSED trigger.
     */
    private val inAppReviewFeature: InAppReviewFeature by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<InAppReviewFeature>() }
    }

    companion object {
        /**
         * Puts the launch data into arguments so it survives recreation; the SSO flow name is
         * stored as the enum's name string and turned back with valueOf in showSmsAuthDialog, and
         * a null flow name leaves that key null.
         */
        fun newInstance(
            mediaContentSource: MediaContentSource?,
            mediaLaunchOptions: MediaLaunchOptions?,
            ssoFlowName: SsoFlowName?
        ): RenritecPlayerFragment =
            RenritecPlayerFragment().apply {
                arguments = bundleOf(
                    "KEY_MEDIA_CONTENT_SOURCE" to mediaContentSource,
                    "KEY_MEDIA_LAUNCH_OPTIONS_V2" to mediaLaunchOptions,
                    "KEY_SSO_FLOW_NAME" to ssoFlowName?.name
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner, the fragment's
            // view lifecycle, is destroyed, not when the ComposeView is detached from a window.
            setViewCompositionStrategy(
                strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // currentPlayer is passed as a lambda, so the composable reads the player when it
                // needs it rather than the value at first composition; the callbacks route back
                // into this fragment.
                PlayerContent(
                    fragment = this@RenritecPlayerFragment,
                    viewModel = viewModel,
                    currentPlayer = { currentPlayer },
                    feedbackViewModel = feedbackViewModel,
                    orientationHolder = orientationHolder,
                    playerUiEventsListener = playerUiEventsListener,
                    adaptationForCarFlag = adaptationForCarFlag,
                    onBackPressed = ::onBackPressed,
                    onSideEffect = ::onCollectSideEffect,
                    onDriveWarningCloseClick = ::onDriveWarningCloseClick,
                    onSettingsButtonClicked = ::onSettingsButtonClicked
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Registered here and unregistered in onDestroyView, matching the view's lifetime.
        brightnessObserver = SystemBrightnessObserver(context = requireContext()) {
            viewModel.dispatch(UI.OnSystemBrightnessChanged(it))
        }
        brightnessObserver?.register()

        // The listeners are tied to viewLifecycleOwner, so this call must come after the view
        // exists.
        listenToPlayerDialogs(viewModel)

        observePostAuthScreen(viewModel.observePostAuthScreen())

        // From here on, every fragment attached to childFragmentManager passes through
        // onAttachFragment; the listener is removed again in onDestroyView.
        childFragmentManager.addFragmentOnAttachListener(this)
    }

    /**
     * Any AppCompatDialogFragment attached as a child, except the settings and MSS dialogs, tells
     * the view model that a dialog opened; hasDialogOnTop applies the same exclusions.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (
            fragment is AppCompatDialogFragment &&
            fragment !is PlayerSettingsDialog && fragment !is PlayerMssDialog
        ) viewModel.dispatch(UI.OnDialogOpened)
    }

    /**
     * Called by SmsAuthDialogFragment through IListener; the success flag goes to the view model
     * unchanged.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        viewModel.dispatch(UI.AuthCompleted(isAuthSuccess))
    }

    /**
     * The view model hears the back press first, then the player closes, then the review trigger
     * is reported; returning true marks the press as consumed.
     */
    override fun onBackPressed(): Boolean {
        viewModel.dispatch(UI.OnBackPressed)
        closePlayer()
        inAppReviewFeature.processTrigger(TriggerType.PLAYER_BACK_PRESSED)

        return true
    }

    /**
     * Releases what onViewCreated set up, after super; paymentInProgress is also reset so the next
     * view can launch payment again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        brightnessObserver?.unregister()
        brightnessObserver = null
        paymentInProgress = false
        childFragmentManager.removeFragmentOnAttachListener(this)
    }

    /**
     * Any control type other than the two handled below is ignored.
     */
    override fun onPipButtonClicked(controlType: Int) {
        // 1 is the play control of the PiP window, 2 is the pause control
        when (controlType) {
            1 -> viewModel.dispatch(UI.OnPlayClicked)
            2 -> viewModel.dispatch(UI.OnPauseClicked)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(UI.OnResume)
    }

    /**
     * Before entering PiP, the settings dialog and the MSS dialog found by its tag are closed;
     * dismissNow removes the MSS dialog synchronously, not on a later frame.
     */
    override fun onSwitchToPip() {
        closeSettingsDialog()
        (childFragmentManager.findFragmentByTag("PLAYER_MSS_DIALOG_TAG") as? DialogFragment)?.dismissNow()
    }

    @Composable
    fun AuthAttentionStub() {
        // The stub's action opens the SMS sign-in dialog, which showSmsAuthDialog skips while in
        // PiP; a missing primary or secondary action gives a null label and a no-op click.
        val type: AttentionType = AttentionType.Auth { showSmsAuthDialog() }
        AttentionStub(
            stringResource(type.message),
            stringResource(type.description),
            isInPipMode(),
            image = type.image,
            actionText = type.primaryAction?.title?.let { stringResource(it) },
            secondaryText = type.secondaryAction?.title?.let { stringResource(it) },
            onPrimaryClick = type.primaryAction?.action ?: {},
            onSecondaryClick = type.secondaryAction?.action ?: {},
            onBackClick = { onBackPressed() }
        )
    }

    @Composable
    fun SubscriptionAttentionStub(productId: String?) {
        // The primary action opens the payment screen for productId with
        // RESOLVE_PLAYBACK_AVAILABILITY, not by button, with no SSO flow and no promo; a null
        // productId is passed on as is.
        val type: AttentionType = AttentionType.Subscription {
            launchPaymentScreen(productId, SubscriptionReason.RESOLVE_PLAYBACK_AVAILABILITY, false, null, false)
        }
        AttentionStub(
            stringResource(type.message),
            stringResource(type.description),
            isInPipMode(),
            image = type.image,
            actionText = type.primaryAction?.title?.let { stringResource(it) },
            secondaryText = type.secondaryAction?.title?.let { stringResource(it) },
            onPrimaryClick = type.primaryAction?.action ?: {},
            onSecondaryClick = type.secondaryAction?.action ?: {},
            onBackClick = { onBackPressed() }
        )
    }

    /**
     * Handles the side effects this fragment owns and passes every other one to the inherited
     * handleSideEffect.
     */
    private fun onCollectSideEffect(effect: SideEffect, navController: NavController) {
        when (effect) {
            is SideEffect.SwitchToPip -> {
                // Play and pause remote actions are built only while a promo plays; otherwise
                // switchToPipMode receives null. With no player container, nothing happens.
                val actions = if (effect.pipParams.isPromoPlaying) {
                    createPipPlayPauseRemoteAction(requireContext(), effect.pipParams.isPlaying)
                } else {
                    null
                }
                playerContainer?.switchToPipMode(actions)
            }

            is SideEffect.UpdatePictureInPictureParams -> {
                val actions = if (effect.pipParams.isPromoPlaying) {
                    createPipPlayPauseRemoteAction(requireContext(), effect.pipParams.isPlaying)
                } else {
                    null
                }
                playerContainer?.updateRemoteControls(actions, effect.pipParams.isPlaying)
            }

            is SideEffect.UpdateBrightness -> {
                // The window attributes are read, changed and assigned back, since assigning them
                // is what applies the new screenBrightness; with no activity or window, nothing
                // happens.
                val params = activity?.window?.attributes
                params?.screenBrightness = effect.brightness
                activity?.window?.attributes = params
            }

            is SideEffect.Navigate -> when (val target = effect.navigationTarget) {
                NavigationTarget.Back -> navController.navigateUp()
                is NavigationTarget.Finish -> closePlayer(target.closeReason)
                // The profile picker's OK result comes back through changeProfileLauncher.
                NavigationTarget.ChangeProfile ->
                    changeProfileLauncher.launch(profileRouter.getSelectIntent(requireContext()))

                is NavigationTarget.DisableAds -> launchPaymentScreen(
                    target.productId,
                    SubscriptionReason.DISABLE_ADS,
                    target.isPlayAccessPostAuth,
                    SsoFlowName.PLAYER_DISABLE_AD,
                    true
                )

                is NavigationTarget.ResolveAvailabilityPlayerError ->
                    onPlayerRequirementsError(target.error, navController, ::showSmsAuthDialog) { productId, reason ->
                        launchPaymentScreen(productId, reason, false, null, false)
                    }
            }

            // On a TV the error handler asks for the subscription this way instead of navigating.
            is SideEffect.OpenSubscribeDialog ->
                launchPaymentScreen(effect.productId, SubscriptionReason.RESOLVE_PLAYBACK_AVAILABILITY, false, null, false)

            is SideEffect.AdStarted, is SideEffect.NewVideoStarted ->
                (childFragmentManager.findFragmentByTag("PLAYER_MSS_DIALOG_TAG") as? DialogFragment)?.dismissNow()

            else -> handleSideEffect(effect)
        }
    }

    private fun onDriveWarningCloseClick() {
        viewModel.dispatch(UI.DriveWarningCloseClicked)
    }

    private fun onSettingsButtonClicked() {
        // openSettingsDialog receives a factory rather than a ready-made dialog.
        openSettingsDialog { PlayerSettingsDialog.newInstance() }
    }


    /**
     * The guard is cleared first, so a launchPaymentScreen call that follows from the dispatched
     * action is not blocked.
     */
    private fun onPaymentResult(result: ActivityResult) {
        paymentInProgress = false
        viewModel.dispatch(result.toSubscriptionCompleted())
    }

    /**
     * Looks only at the most recently added child fragment; with no children, lastOrNull gives
     * null and the result is false.
     */
    fun hasDialogOnTop(): Boolean {
        val currentFragment = childFragmentManager.fragments.lastOrNull()
        return currentFragment is AppCompatDialogFragment &&
            currentFragment !is PlayerSettingsDialog && currentFragment !is PlayerMssDialog

    }

    /**
     * Nothing is shown in PiP. The flow name comes from the arguments set in newInstance; a stored
     * name that is not an SsoFlowName constant would make valueOf throw.
     */
    fun showSmsAuthDialog() {
        if (!isInPipMode()) {
            val ssoFlowName = arguments?.getString("KEY_SSO_FLOW_NAME")
                ?.let { SsoFlowName.valueOf(it) }

            SmsAuthDialogFragment.newInstance(ssoFlowName)
                .show(childFragmentManager, "SmsAuthDialogFragment")
        }
    }

    /**
     * byButton becomes isPlayAccessPostAuth and promoApplied becomes isDisablingAds on the payment
     * intent. In PiP, or while a payment is already open, the request is dropped, not queued.
     */
    fun launchPaymentScreen(productId: String?, reason: SubscriptionReason?,
                            byButton: Boolean,
                            ssoFlowName: SsoFlowName?,
                            promoApplied: Boolean) {
        // Only one payment screen at a time; the flag is reset when the payment result arrives
        if (!isInPipMode() && !paymentInProgress) {
            paymentInProgress = true
            paymentLauncher.launch(
                PaymentLauncherActivity.getIntent(
                    context = requireContext(),
                    productId = productId,
                    subscriptionReason = reason,
                    isPlayAccessPostAuth = byButton,
                    ssoFlowName = ssoFlowName,
                    isDisablingAds = promoApplied
                )
            )
        }
    }


    @Composable
    fun ObserveConfigurationAndOrientation(
        state: State<PlayerState>,
        isAdaptationForCar: Boolean,
    ) {
        // Orientation is observed only when the state is PictureInPictureState.Enabled with
        // isInPictureInPicture false; for any other state, the safe cast gives null, the
        // comparison is false and no observer is composed.
        if ((state.value.pictureInPictureState as? PictureInPictureState.Enabled)?.isInPictureInPicture == false) {
            // The device observer reports portrait, so its value is inverted into landscape; the
            // configuration observer already reports landscape.
            ObserveDeviceOrientation { isPortrait ->
                viewModel.dispatch(UI.SensorOrientationChanged(landscape = !isPortrait))
            }
            ObserveConfigurationOrientation { isLandscape ->
                viewModel.dispatch(UI.ConfigurationOrientationChanged(landscape = isLandscape))
            }
        }
    }
}

/**
 * The payment screen's result as the player's action. The reason comes back with the result;
 * without it the ads flow is not completed. Result code 2 asks for the subscription screen to be
 * shown.
 */
internal fun ActivityResult.toSubscriptionCompleted(): UI.SubscriptionCompleted {
    // getSerializableExtra gives null when there is no data or no such extra, and the ads flag is
    // then false.
    val reason = data?.getSerializableExtra("ARG_SUBSCRIPTION_REASON")
    // For example, RESULT_OK with DISABLE_ADS gives (true, true, false), and result code 2 with no
    // data gives (false, false, true).
    return UI.SubscriptionCompleted(
        resultCode == Activity.RESULT_OK,
        reason == SubscriptionReason.DISABLE_ADS,
        resultCode == 2,
    )
}

/**
 * Opens what a requirements error of the player asks for: sign-in, the PIN's creation or entry, the
 * payment screen, the drive warning or the notice that the content is not for this profile. The
 * fullscreen player and the TV channel card both answer the error with it.
 */
internal fun Fragment.onPlayerRequirementsError(
    error: PlayerRequirementsError,
    navController: NavController,
    showSmsAuthDialog: () -> Unit,
    launchPaymentScreen: (productId: String?, reason: SubscriptionReason) -> Unit,
) {
    // The drive warning and, in PiP, the content-unavailable case go through navController routes;
    // the PIN and unavailable dialogs are shown once per tag through showSingleDialog; any error
    // type not listed does nothing.
    when (error) {
        is PlayerRequirementsError.AuthRequired -> showSmsAuthDialog()
        is PlayerRequirementsError.CreatePinRequired ->
            PinContentCreationDialogFragment.newInstance(true)
                .showSingleDialog(childFragmentManager, "PinContentCreationDialogFragment")

        is PlayerRequirementsError.RequestPinRequired ->
            RequestPinCodeDialog().showSingleDialog(childFragmentManager, "RequestPinCodeDialog")

        is PlayerRequirementsError.SubscriptionRequired -> launchPaymentScreen(
            error.productId,
            if (error.isContinueDisableAds) SubscriptionReason.DISABLE_ADS
            else SubscriptionReason.RESOLVE_PLAYBACK_AVAILABILITY,
        )

        is PlayerRequirementsError.DriveWarningRequired -> navController.navigate("DriveWarningDialog")
        is PlayerRequirementsError.ContentUnavailable -> {
            // In PiP, the attention stub route is navigated to instead of showing a dialog.
            if (isInPipMode()) {
                navController.navigate("ATTENTION_STUB_TAG")
            } else {
                ContentUnavailableDialog.newInstance()
                    .showSingleDialog(childFragmentManager, "ContentUnavailableDialog")
            }
        }

        else -> Unit
    }
}

/**
 * The results of the player's dialogs (profile change or content not for this profile, the PIN's
 * creation and entry) go to [viewModel]. Tied to viewLifecycleOwner, so these listeners are removed
 * with the view and only fire while it is at least STARTED.
 */
internal fun Fragment.listenToPlayerDialogs(viewModel: FullscreenPlayerViewModel) {
    // Each call replaces any listener registered earlier for the same request key on
    // childFragmentManager.
    childFragmentManager.setFragmentResultListener(
        "change_profile_result",
        viewLifecycleOwner,
        viewModel::onChangeProfileResult
    )

    childFragmentManager.setFragmentResultListener(
        "REQUEST_KEY_PinContentCreationDialogFragment",
        viewLifecycleOwner,
        viewModel::onPinContentQualityDialogResultReceived
    )

    childFragmentManager.setFragmentResultListener(
        "RequestPinCodeDialogRequestKey",
        viewLifecycleOwner,
        viewModel::onRequestPinCodeReceived
    )
}

/**
 * The bundle is ignored; a result under the profile key dispatches (true, false), while the
 * activity-result path below dispatches (true, true).
 */
private fun FullscreenPlayerViewModel.onChangeProfileResult(requestKey: String, bundle: Bundle) {
    if (requestKey == "change_profile_result") {
        dispatch(UI.ChangeProfile.ChangeProfileCompleted(true, false))
    }
}

/**
 * Any result code other than RESULT_OK, a cancelled picker included, dispatches nothing.
 */
internal fun FullscreenPlayerViewModel.onChangeProfileResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        dispatch(UI.ChangeProfile.ChangeProfileCompleted(true, true))
    }
}

private fun FullscreenPlayerViewModel.onPinContentQualityDialogResultReceived(requestKey: String, bundle: Bundle) {
    // The result is read from the bundle under the request key itself; only Result.Success counts
    // as created, and any other or absent value maps to CANCELED, so this path never yields
    // REJECTED.
    val isCreated = (bundle.get(requestKey) as? PinContentCreationDialogFragment.Result) ==
        PinContentCreationDialogFragment.Result.Success
    dispatch(UI.RequestPinCodeCompleted(if (isCreated) RequestPinResult.SUCCESS else RequestPinResult.CANCELED))
}

private fun FullscreenPlayerViewModel.onRequestPinCodeReceived(requestKey: String, bundle: Bundle) {
    // Any value other than Success or Reject, an absent one included, counts as cancelled.
    val pinResult = when (bundle.get(requestKey) as? RequestPinCodeDialog.Result) {
        RequestPinCodeDialog.Result.Success -> RequestPinResult.SUCCESS
        RequestPinCodeDialog.Result.Reject -> RequestPinResult.REJECTED
        else -> RequestPinResult.CANCELED
    }
    // The dialog's result is looked up under the same key as the request key, as in the PIN
    // creation handler.
    dispatch(UI.RequestPinCodeCompleted(pinResult))
}
