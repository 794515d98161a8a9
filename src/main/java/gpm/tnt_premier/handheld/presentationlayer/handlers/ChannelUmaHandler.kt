/*
 * Drives a live-channel player inside a host fragment by turning the player view model's state and
 * navigation streams and the connectivity stream into player setup, a subscription stub or
 * messages on the processing view. A Success state replaces any player fragment in the wrapper
 * container, keeps it as umaPlayer and loads the video id. The inner ParentNotifyComponent then
 * reacts to player events: it hides the progress view, reports errors, syncs fullscreen with the
 * host and style listener, and starts or stops the watch timer. Observers are registered in init
 * against the fragment's view lifecycle, so the handler must be built after the fragment's view
 * exists, and destroy cancels and unregisters them. The host fragment is cast to
 * IChannelHandler.IListener, so it must implement that interface.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.getOrNull
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.tnt_premier.BuildConfig
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ContentPlayerTvChanelSubscriptionStubBinding
import gpm.tnt_premier.feature.analytics.events.player.PlayerSuccessPlayEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickBuySubscriptionEvent
import gpm.tnt_premier.features.video.presentationlayer.models.PlayerViewModel
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerErrorHandler
import gpm.tnt_premier.handheld.presentationlayer.models.PromoCodeViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.objects.PlayerEntity
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import gpm.tnt_premier.objects.player.ErrorRestriction
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.objects.video.PlayAccessProductInfo
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.presentationlayer.fragments.SubscriptionDialogFragment
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.getOnClickListener
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView
import kotlinx.coroutines.Job
import one.premier.base.injector.Injector
import one.premier.base.player.uma.presentationlayer.MobileUmaConfigFactory
import one.premier.base.player.uma.utils.UmaPlayerErrorLogger
import one.premier.features.connectivity.businesslayer.ConnectivityStates
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager
import one.premier.handheld.presentationlayer.compose.components.PlayerStyleListener
import one.premier.handheld.presentationlayer.models.UpsellPromocodeViewModel
import one.premier.imageloader.ImageLoader
import one.premier.logger.Logger
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.model.UmaLockErrorType
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.view.MobileUmaPlayer
import tech.galvatix.player.pub.view.UmaPlayerFragment

/**
 * umaPlayer stays null until the first Success state, so player calls made before then do nothing
 * or return false through null-safe chains.
 */
class ChannelUmaHandler(
    val fragment: Fragment,
    val playerViewModel: PlayerViewModel,
    val promoViewModel: PromoCodeViewModel,
    val upsellViewModel: UpsellPromocodeViewModel,
    val playerWrapperId: Int,
    val processingView: ProcessingView,
    val subscriptionStub: View? = null,
    val playerStyleListener: PlayerStyleListener,
    val channelInfo: ItemChannelInfo,
) : AbstractVideoHandler("live"), IChannelHandler, SmsAuthDialogFragment.IListener, AbstractTransformerDialog.IListener, SubscriptionDialogFragment.IListener {

    private val imageLoader: ImageLoader by lazy { Injector.inject(null, ImageLoader::class.java) }

    /**
     * The lookup runs once, on first use; if the fragment has no view at that moment the null is
     * cached, and later visibility changes on it are skipped.
     */
    private val container by lazy {
        fragment.view?.findViewById<View>(playerWrapperId)
    }

    private val configFactory by lazy { MobileUmaConfigFactory(BuildConfig.DEBUG, Injector.inject(), Injector.inject()) }
    private val connectivityManager: ConnectivityManager by lazy { Injector.inject(null, ConnectivityManager::class.java) }
    private val profileRouter: ProfileRouter by lazy { Injector.inject(null, ProfileRouter::class.java) }
    /**
     * Mirrors the last fullscreen state set by the host or reported by player event 51;
     * setPipState reads it.
     */
    private var fullScreenFlag = false
    /**
     * Saved on entering picture-in-picture, so leaving it only collapses the player if it was not
     * fullscreen before.
     */
    private var fullScreenBeforePip = false
    /**
     * Null until the first emission, so the initial Active value does not trigger restorePlayback;
     * only a later return to Active does.
     */
    private var connectivityState: ConnectivityStates? = null
    private var umaPlayer: MobileUmaPlayer? = null

    private val stateObserver = Observer<States<PlayerEntity>> { onPlayerStateChanged(it) }

    private fun onPlayerStateChanged(it: States<PlayerEntity>) {
        // The stub is hidden on every state change; only the navigation observer shows it again.
        subscriptionStub?.visibility = View.GONE

        container?.visibility = when (it) {
            is Success<*> -> View.VISIBLE
            else -> View.GONE
        }

        with(processingView) {
            when (it) {
                is Fail -> message(it.error)
                is Pending -> pending()
                is Success -> {
                    // The block passed to the factory sets player options from the current context
                    // before the config is built.
                    val umaConfig = configFactory.create(it.result.profile) {
                        val isPipAvailable = isPipAvailable(fragment.requireContext())
                        // 0x80 is always hidden, 0x2 only when picture-in-picture is unavailable
                        val hiddenElements = (if (isPipAvailable) 0L else 2L) or 0x80L
                        // Worked values: with picture-in-picture available the mask is 0x80 (128);
                        // without it, 0x82 (130).
                        setHiddenElements(hiddenElements)
                        setAttachToRootInFullscreen(false)
                    }
                    val playerFragment = UmaPlayerFragment.newInstance(
                        umaConfig,
                        listOf(ParentNotifyComponent())
                    )
                    // The old player is removed first so the wrapper never holds two players, and
                    // commitNow runs each transaction synchronously, so the new fragment is
                    // attached before loadVideo runs.
                    val previousFragment = fragment.childFragmentManager.findFragmentById(playerWrapperId)
                    if (previousFragment != null) {
                        fragment.childFragmentManager.beginTransaction().remove(previousFragment).commitNow()
                    }
                    fragment.childFragmentManager.beginTransaction()
                        .add(playerWrapperId, playerFragment, "UmaPlayerFragment")
                        .commitNow()
                    // Must be assigned before loadVideo, which reads the controller from umaPlayer
                    // and returns early when it is null.
                    umaPlayer = playerFragment
                    loadVideo(it.result.filmVideoId)
                    hide()
                }
            }
        }
    }

    /**
     * Auth and Subscription targets both show the subscription stub when product info is present
     * and otherwise show an error message; productId may be null in either case.
     */
    private val navigationObserver = Observer<PlayerViewModel.NavigationTarget> { value ->
        when (value) {
            is PlayerViewModel.NavigationTarget.Auth -> {
                if (value.productInfo != null) {
                    hold()
                    // Binding is posted to the view's queue so it runs after this dispatch; if the
                    // view is already gone nothing is posted and playback just stays paused from
                    // hold().
                    fragment.view?.post {
                        bindSubscriptionStub(value.productInfo!!, value.productId)
                    }
                } else {
                    processingView.message(PlayerErrorHandler.AuthError())
                }
            }

            is PlayerViewModel.NavigationTarget.ChangeProfile -> {
                fragment.startActivity(profileRouter.getSelectIntent(fragment.requireContext()))
            }

            is PlayerViewModel.NavigationTarget.Subscription -> {
                if (value.productInfo != null) {
                    hold()
                    fragment.view?.post {
                        bindSubscriptionStub(value.productInfo!!, value.productId)
                    }
                } else {
                    processingView.message(PlayerErrorHandler.SubscriptionError(value.productId))
                }
            }
        }
    }

    private val connectivityObserver = Observer<ConnectivityStates> {
        // Example: null → Active only records the state; Active → Lost → Active calls
        // restorePlayback on the second Active.
        if (it is ConnectivityStates.Active && connectivityState != null) {
            restorePlayback()
        }
        connectivityState = it
    }
    private var videoDetailsJob: Job? = null

    /**
     * getViewLifecycleOwner throws when the fragment has no view, so construction must follow view
     * creation.
     */
    init {
        playerViewModel.state().observe(fragment.viewLifecycleOwner, stateObserver)
        playerViewModel.navigation().observe(fragment.viewLifecycleOwner, navigationObserver)
        connectivityManager.state().observe(fragment.viewLifecycleOwner, connectivityObserver)
        videoDetailsJob = with(fragment) {
            // Failures from the video details stream go straight to the processing view as
            // messages.
            collectState(playerViewModel.videoDetails(), doOnFail = { processingView.message(it) })
        }
        (fragment as IChannelHandler.IListener).onOrbitChanged(emptyList())
    }

    private fun listener() = fragment as IChannelHandler.IListener

    private fun playerController() = umaPlayer?.playerController

    private fun retry() {
        playerViewModel.retry()
    }

    private fun openAuthorization() {
        SmsAuthDialogFragment.newInstance().show(fragment.childFragmentManager, "PlayerFragment")
    }

    /**
     * Outcomes: if mobile playback is not allowed, it pauses and shows the restriction; with a
     * loaded video id and no player yet, it asks the view model to retry; with a player in the
     * error state, it shows pending and reloads the same id; otherwise it does nothing.
     */
    fun restorePlayback() {
        val umaController = umaPlayer?.playerController
        if (playerViewModel.canPlayOnMobile().not()) {
            umaController?.pause()
            processingView.message(ErrorRestriction.PlayOnMobile)
        } else {
            playerViewModel.state().value?.getOrNull()?.filmVideoId?.let { entity ->
                if (umaController == null) {
                    playerViewModel.retry()
                } else if (isInErrorState()) {
                    processingView.pending()
                    loadVideo(entity)
                }
            }
        }
    }

    /**
     * Loading also unmutes the player and sends a success-play analytics event keyed by channel id
     * and video id; nothing is sent when no player exists.
     */
    private fun loadVideo(videoId: String) {
        val umaController = umaPlayer?.playerController ?: return

        umaController.load(
            UmaInputContent(
                videoId = videoId
            )
        )
        umaController.setMuted(false)
        PlayerSuccessPlayEvent(channelInfo.id, videoId).send()
    }

    fun showSubscriptionDialog(productId: String?) {
        val fragmentTag = "SubscriptionDialogFragment"
        // The tag check keeps repeated clicks from stacking a second dialog while one is showing.
        if (fragment.childFragmentManager.findFragmentByTag(fragmentTag) != null) return
        val subscriptionFragment = SubscriptionDialogFragment.newInstance("", "channel", contentId = channelInfo.id, productId = productId)
        subscriptionFragment.show(fragment.childFragmentManager, fragmentTag)
    }

    private fun bindSubscriptionStub(productInfo: PlayAccessProductInfo, productId: String?) {
        // Does nothing when no stub view was supplied; otherwise it hides both the progress view
        // and the player container before showing the stub.
        subscriptionStub?.run {
            processingView.hide()
            container?.visibility = View.GONE
            visibility = View.VISIBLE

            with(ContentPlayerTvChanelSubscriptionStubBinding.bind(this)) {
                // The purchase analytics event is sent only when a productId exists and its title
                // resolves to non-null, but the dialog opens in every case.
                accept.setOnClickListener {
                    if (productId != null) {
                        playerViewModel.getProductTitleById(productId) { title ->
                            if (title != null) {
                                PurchaseButtonClickBuySubscriptionEvent(title, channelInfo.id).send()
                            }
                        }
                    }
                    showSubscriptionDialog(productId)
                }
                description.text = productInfo.description
                accept.text = productInfo.btnCaption
                with(imageLoader) {
                    loadImage(background, productInfo.bg)
                    loadImage(logo, productInfo.logo)
                }
            }
        }
    }

    /**
     * Registered with each new player fragment; playerEvents lists the event ids this listener
     * receives, and onEvent branches on only some of them.
     */
    inner class ParentNotifyComponent : PlayerEventListener, EventListener {

        override val playerEvents = intArrayOf(13, 21, 27, 28, 10, 11, 12, 47, 3, 51)

        override fun onEvent(event: Int, data: EventBundle?) {
            // Any received event other than 21 or 3 restores the player view, unless the
            // controller reports the error state.
            if (event != 21 && !isInErrorState() && event != 3) {
                processingView.hide()
                container?.visibility = View.VISIBLE
            }
            when (event) {
                10 -> {
                    // Wraps the player's own picture-in-picture button click
                    val uiKitPlayerFragment = umaPlayer as UmaPlayerFragment
                    val pipButton = uiKitPlayerFragment.view?.findViewById<View>(R.id.uma_pip_button)
                    // The button's existing listener is read out so it can be wrapped; if none is
                    // found the button keeps its original behaviour.
                    val pipClickListener = pipButton?.getOnClickListener(log)
                    if (pipClickListener != null) {
                        pipButton.setOnClickListener {
                            // Without the permission the click is swallowed and picture-in-picture
                            // is not entered.
                            if (hasPipPermission(pipButton.context)) {
                                pipClickListener.onClick(pipButton)
                            }
                        }
                    }
                }

                21 -> {
                    UmaPlayerErrorLogger.handleException(data)
                    // The error is read from entry 3 of the bundle; anything that is not an
                    // UmaErrorType skips the critical branch.
                    val error = data?.get(3)
                    if (error is UmaErrorType && error.isCritical) {
                        playerController()?.pause()
                        Logger.unknownError("ChannelUmaHandler", Throwable(error.message))
                        processingView.message(
                            when (error.code) {
                                // Example: a critical error with code 503 and a null message shows
                                // ServiceUnavailableException(""); any other code passes null to
                                // the message call.
                                503 -> ServiceUnavailableException(error.message ?: "")
                                else -> null
                            }
                        )
                    }
                    // Runs for critical and non-critical errors alike: the container stays visible
                    // only for lock errors and is hidden otherwise.
                    container?.visibility = if (error is UmaLockErrorType) View.VISIBLE else View.GONE
                }

                51 -> {
                    // The player's own fullscreen state is pushed to both the host listener and
                    // the style listener, then cached in fullScreenFlag.
                    if (isFullscreen()) {
                        listener().onFullscreenChanged(true)
                        playerStyleListener.onOpenFullScreenClicked()
                    } else {
                        listener().onFullscreenChanged(false)
                        playerStyleListener.onCloseFullScreenClicked()
                    }
                    fullScreenFlag = isFullscreen()
                }

                47 -> {
                    // This event closes the whole hosting activity, not just the player.
                    fragment.activity?.finish()
                }

                11 -> {
                    // Event 11 starts and event 12 stops the watch timer inherited from the base
                    // handler.
                    startWatchTimer()
                }

                12 -> {
                    stopWatchTimer()
                }
            }
        }
    }


    override fun initialize(info: ItemChannelInfo) {
        processingView.hide()
        // A null channel videoId becomes an empty string; the request is always marked live with
        // the preview visible.
        playerViewModel.playVideo(
            VideoData(
                videoId = info.videoId.orEmpty(),
                isLive = true
            ),
            isPreviewVisible = true
        )
    }

    override fun resume() = restorePlayback()

    override fun onPause() {
        super.onPause()
    }

    override fun hold() {
        // Only pauses; the player fragment and its loaded content stay in place.
        umaPlayer?.playerController?.pause()
    }

    /**
     * Looks up key 16384 in the controller state, giving false when there is no player, no state
     * or no entry.
     */
    fun isInErrorState(): Boolean = umaPlayer?.playerController?.state?.get(16384) ?: false

    override fun isPlaying() = umaPlayer?.playerController?.isPlaying() ?: false

    override fun isFullscreen() = umaPlayer?.isFullscreen() ?: false

    override fun setFullScreenState(isFullscreen: Boolean) {
        // The flag is updated even when no player exists yet, so setPipState still sees the
        // requested value.
        fullScreenFlag = isFullscreen
        umaPlayer?.setFullscreen(isFullscreen)
    }

    override fun handleNewDeviceOrientation(value: DeviceOrientation, isTablet: Boolean) {
        (fragment as IChannelHandler.IListener).changeDeviceOrientation(value)
    }

    override fun setPipState(inPictureInPictureMode: Boolean) {
        // Trace: fullscreen true → entering picture-in-picture stores true → leaving skips the
        // close call, so the player stays fullscreen; with false stored, leaving closes
        // fullscreen.
        if (inPictureInPictureMode) {
            fullScreenBeforePip = fullScreenFlag
            playerStyleListener.onOpenFullScreenClicked(isFullScreenSavable = false)
        } else if (!fullScreenBeforePip) {
            playerStyleListener.onCloseFullScreenClicked()
        }
    }

    /**
     * The qualified super call selects IChannelHandler's implementation among the inherited ones.
     */
    override fun isPipAvailable(context: Context) = super<IChannelHandler>.isPipAvailable(context)
    override fun hasPipPermission(context: Context) = super<IChannelHandler>.hasPipPermission(context)

    override fun destroy() {
        // Cancels the details collection and detaches all three observers registered in init, so
        // no further state, navigation or connectivity updates reach this handler.
        videoDetailsJob?.cancel()
        playerViewModel.state().removeObserver(stateObserver)
        playerViewModel.navigation().removeObserver(navigationObserver)
        connectivityManager.state().removeObserver(connectivityObserver)
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        // Retries even when isAuthSuccess is false, and always completes both promo-code view
        // models.
        playerViewModel.retry()
        promoViewModel.complete()
        upsellViewModel.complete()
    }

    override fun onDismissDialog(dialog: SubscriptionDialogFragment, dismissReason: Int) {
        // Only dismiss reason 1 triggers a retry; every other reason just closes the dialog.
        if (dismissReason == 1) {
            playerViewModel.retry()
        }
    }

    companion object {
        const val TAG = "ChannelTvHandler"
        /**
         * Used when reading the picture-in-picture button's existing click listener.
         */
        private val log = Logger.createLogger(TAG)
    }
}
