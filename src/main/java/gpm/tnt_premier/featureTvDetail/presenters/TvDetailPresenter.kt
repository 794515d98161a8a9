/*
 * Drives the live TV channel detail screen. A TvDetailMediator loads the channel info, the TV
 * guide and playback access, and reports each stage through the TvDetailMediatorClient callbacks,
 * which render into the view state. A PlaybackStateController keeps the player state and calls
 * back into a view delegate and an analytics delegate, while the presenter forwards user actions
 * such as play, pause, quality, ratio, back and orientation to it. A separate UMA player path asks
 * for play access by initData.umaLiveVideoId. That path runs again after payment, a profile switch
 * or a retry, and 7 seconds after reattach once an account change has set needUpdate.
 */
package gpm.tnt_premier.featureTvDetail.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.common.di.Url
import gpm.tnt_premier.domain.entity.api.trackingAnalytics.GpmAnalyticsDeviceType
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.domain.usecase.AnalyticsInteractor
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ChannelsInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.models.ItemProcessingViewData
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.objects.tab.TabItem
import gpm.tnt_premier.featurePlayback.mappers.QualityMapper
import gpm.tnt_premier.featurePlayback.models.PlaybackErrorHandler
import gpm.tnt_premier.featurePlayback.models.PlaybackStateController
import gpm.tnt_premier.featurePlayback.models.playback.Quality
import gpm.tnt_premier.featurePlayback.models.uiModel.AvailableAspectRatio
import gpm.tnt_premier.featurePlayback.models.uiModel.ChannelViewData
import gpm.tnt_premier.featurePlayback.models.uiModel.QualityViewData
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioFactory
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioViewData
import gpm.tnt_premier.featureTvDetail.R
import gpm.tnt_premier.featureTvDetail.mappers.ChangeChannelsMapper
import gpm.tnt_premier.featureTvDetail.mappers.ChannelInfoMapper
import gpm.tnt_premier.featureTvDetail.mappers.TvGuideMapper
import gpm.tnt_premier.featureTvDetail.mappers.VideoPlayerErrorMapper
import gpm.tnt_premier.featureTvDetail.models.Day
import gpm.tnt_premier.featureTvDetail.models.InitData
import gpm.tnt_premier.featureTvDetail.models.PlaybackRestrictionTarget
import gpm.tnt_premier.featureTvDetail.models.mediator.TvDetailMediator
import gpm.tnt_premier.featureTvDetail.models.mediator.TvDetailMediatorClient
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.businesslayer.analytics.events.AfInitiatedCheckout
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.uikit.presentationlayer.handlers.Landscape
import gpm.tnt_premier.uikit.presentationlayer.handlers.Portrait
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class TvDetailPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val credentialHolder: CredentialHolder,
    private var initData: InitData,
    @param:Url private val url: String,
    private val errorHandler: ErrorHandler,
    private val channelsInteractor: ChannelsInteractor,
    private val playInteractor: IPlayInteractor,
    private val qualityMapper: QualityMapper,
    private val analyticsInteractor: AnalyticsInteractor,
    private val authInteractor: AuthInteractor,
    private val newYearPromoInteractor: NewYearPromoInteractor,
    @LocalRouter
    private val localRouter: RouterWrapper,
    private val schedulersProvider: SchedulersProvider,
    private val configInteractor: ConfigInteractor,
    private val changeChannelsMapper: ChangeChannelsMapper,
    private val metricaInteractor: MetricaInteractor,
    private val playerErrorMapper: VideoPlayerErrorMapper,
    private val paymentSubscriptionInteractor: PaymentSubscriptionInteractor,
    resourceManager: ResourceManager,
    sessionHolder: UserSessionHolder,
    playbackErrorHandler: PlaybackErrorHandler,
    channelInfoMapper: ChannelInfoMapper,
    tvGuideMapper: TvGuideMapper,
    videoAspectRatioFactory: VideoAspectRatioFactory,
) : BasePresenter<TvDetailView>(), ResourceManager by resourceManager {

    /**
     * Maps mediator events onto the view. Progress and error states in the guide list are shown as
     * single ItemProcessingViewData rows, and the error row is clickable for retry. A loaded
     * current program replaces the fallback title set in onFirstViewAttach. For a restricted
     * playback, the controller is reset and a button is shown only for AuthTarget or
     * SubscriptionTarget. Its title comes from config, or tv_detail_watch when config has none.
     * Other targets hide the button but still compute that fallback title. The lambdas read
     * playController, which is assigned further down, so they may only run after construction has
     * finished.
     */
    private val tvDetailMediatorClient = TvDetailMediatorClient(
        onTvGuideDaysLoaded = { days ->
            viewState.showTvGuideDays(days.days, days.title)
        },
        onTvGuideProgress = {
            viewState.showTvGuideItems(listOf(ItemProcessingViewData(ItemProcessingViewData.ItemProcessingState.StateProgress)))
        },
        onTvGuideErrorThrown = { error ->
            viewState.showTvGuideItems(
                listOf(
                    ItemProcessingViewData(
                        ItemProcessingViewData.ItemProcessingState.StateInfo(
                            getString(R.string.error_with_click_to_retry, errorHandler.handleWithMessage(error)),
                            true
                        )
                    )
                )
            )
        },
        onTvGuideItemsLoaded = { selectedIndex, tvGuideInfo ->
            viewState.setTvGuideListPosition(selectedIndex)
            viewState.showTvGuideItems(tvGuideInfo.itemsTvGuide)
        },
        onCurrentProgramProgress = {
            viewState.showCurrentProgram(ProcessingState.Progress)
        },
        onCurrentProgramLoaded = { channelInfo ->
            viewState.showCurrentProgram(ProcessingState.None, channelInfo.currentProgramInfo)
            viewState.showTitle(channelInfo.name)
        },
        onCurrentProgramErrorThrown = { error ->
            viewState.showCurrentProgram(
                ProcessingState.Error(
                    errorHandler.handleWithMessage(error),
                    action = ProcessingState.Error.Action(getString(R.string.loading_retry_compact))
                )
            )
        },
        onPlaybackRestricted = {
            viewState.showBtnPlaybackRestricted(false)
        },
        onPreparePlaybackRestricted = { restrictionTarget ->
            playController.reset()
            val hasButton  = restrictionTarget is PlaybackRestrictionTarget.AuthTarget
                    || restrictionTarget is PlaybackRestrictionTarget.SubscriptionTarget
            val btnTitle = when (restrictionTarget) {
                is PlaybackRestrictionTarget.AuthTarget -> config.tvDetails?.btnAuth
                is PlaybackRestrictionTarget.SubscriptionTarget -> config.tvDetails?.btnSubscription
                else -> null
            } ?: getString(R.string.tv_detail_watch)

            viewState.showBtnPlaybackRestricted(hasButton, btnTitle)
            when (restrictionTarget) {
                is PlaybackRestrictionTarget.NetworkTarget -> {
                    // A network restriction carries its own error, which the controller turns into
                    // the player error display.
                    playController.handleError(restrictionTarget.error)
                }
                is PlaybackRestrictionTarget.AuthTarget -> {
                    // An auth restriction has no error object, so the player shows the configured
                    // auth text, or auth_description when config.tvDetails or its field is null.
                    playController.handleError(
                        config.tvDetails?.playerErrorAuth
                            ?: getString(R.string.auth_description)
                    )
                }
                else -> {}
            }
            viewState.showWatchButton(!authInteractor.isUserAuthorized())
        },
        onPreparePlaybackStarted = {
            playController.reset()
            viewState.setQualityTitle(qualityMapper.mapAutoQuality())
            viewState.showPlayLoader(true)
        },
        onPlaybackInfoReady = {
            playController.playInfoReady()
        },
        onPreparePlaybackFailure = { error ->
            playController.handleError(error)
        }
    )
    /**
     * Owns loading for the channel fixed by initData.channelId and reports through
     * tvDetailMediatorClient. It is created after the client because the client is passed in here.
     */
    private val mediator = TvDetailMediator(
        channelsInteractor,
        channelInfoMapper,
        tvGuideMapper,
        resourceManager,
        playInteractor,
        authInteractor,
        sessionHolder,
        initData.channelId,
        tvDetailMediatorClient,
    )
    /**
     * Starts as portrait and is updated only by onOrientationChanged. onClickBack and attachView
     * read it to pick between exit and rotate, and to choose which controls to show.
     */
    private var isPortraitOrientation = true
    /**
     * Holds the player state machine. The view delegate forwards calls to viewState, and the
     * analytics delegate reports player position for the loaded channel.
     */
    private val playController = PlaybackStateController(
        systemDataInteractor = resourceManager,
        qualityMapper = qualityMapper,
        videoAspectRatioFactory = videoAspectRatioFactory,
        errorHandler = playbackErrorHandler,
        messageMapper = errorHandler,
        viewDelegate = object : PlaybackStateController.ViewController {

            // Does nothing until the mediator has a prepare-playback result, so the player is
            // created only after onPlaybackInfoReady. The two empty strings are passed as they
            // are, and the URL and cookie come from that result.
            override fun preparePlayer() {
                mediator.channelPreparePlaybackResult?.let { playbackInfo ->
                    viewState.initPlayer(playbackInfo.playUrl, "", "", playbackInfo.cookie)
                }
            }

            override fun play() {
                viewState.startPlay()
            }

            override fun pause() {
                viewState.pausePlay()
            }

            override fun suspendPlay() {
                viewState.suspendPlay()
            }

            override fun resumePlay(isPlay: Boolean) {
                viewState.resumePlay(isPlay)
            }

            override fun showLoader(isShow: Boolean, isInitial: Boolean) {
                viewState.showPlayLoader(isShow, isInitial)
            }

            override fun setQuality(quality: Quality, qualityTitle: String) {
                viewState.setQuality(quality, qualityTitle)
            }

            override fun showAvailableQuality(title: String, quality: List<QualityViewData>) {
                viewState.showAvailableQuality(title, quality)
            }

            override fun showAvailableVideoAspectRatio(title: String, ratio: List<VideoAspectRatioViewData>) {
                viewState.showAvailableVideoAspectRatio(title, ratio)
            }

            override fun showSettingsPanel(isShow: Boolean) {
                viewState.showSettingsPanel(isShow)
            }

            override fun setVideoAspectRatio(ratio: AvailableAspectRatio) {
                viewState.setVideoAspectRatio(ratio)
            }

            override fun showControls(withAnimation: Boolean) {
                viewState.showControls(withAnimation)
            }

            override fun hideControls(delayed: Boolean, withAnimation: Boolean) {
                viewState.hideControls(delayed, withAnimation)
            }

            override fun showError(isShow: Boolean, errorText: String) {
                viewState.showPlayerError(isShow, errorText)
            }

            override fun reset() {
                viewState?.reset()
            }

            // Seeking and duration display do nothing on this screen, so controller calls for them
            // are ignored.
            override fun seekTo(newPosition: Long, isPlay: Boolean) = Unit

            override fun showDuration(duration: Long) = Unit
        },
        analyticsDelegate = object : PlaybackStateController.AnalyticsController {
            // An error ends periodic position reporting and sends no final position.
            override fun analyzeError() {
                analyticsInteractor.stopRepeatSendingPlayerPosition()
            }

            // Stops the periodic reporting, then sends one last position only if channel info has
            // loaded. With channelInfo still null, the pause is not reported at all.
            override fun analyzePause() {
                analyticsInteractor.stopRepeatSendingPlayerPosition()
                val channelInfo = mediator.channelInfo
                if (channelInfo != null) {
                    analyticsInteractor.singleSendPlayerPosition(
                        null, channelInfo.vodId, channelInfo.mediaId, GpmAnalyticsDeviceType.ANDROID, true
                    )
                }
            }

            // Starts periodic reporting only when channel info is available. If it has not loaded
            // yet, play starts with no position reporting.
            override fun analyzePlay() {
                val channelInfo = mediator.channelInfo
                if (channelInfo != null) {
                    analyticsInteractor.startRepeatSendingPlayerPosition(
                        channelInfo.vodId, channelInfo.mediaId, GpmAnalyticsDeviceType.ANDROID, true
                    ) {
                        // No position value is provided
                        null
                    }
                }
            }

            override fun analyzeComplete() {
                analyticsInteractor.stopRepeatSendingPlayerPosition()
            }

            // Seek and CDN logging have no analytics here.
            override fun analyzeSeek() = Unit

            override fun startCdnLog() = Unit

            override fun stopCdnLog() = Unit

            override fun forceStopCdnLog() = Unit
        }
    )

    companion object {

        const val TAG = "TvDetailPresenter"
    }

    var wasBannerShown: Boolean = false
    /**
     * Set by an account change and cleared only when the delayed UMA rebuild finishes. While it is
     * true, attachView schedules that rebuild instead of reattaching the controller.
     */
    var needUpdate = false
    /**
     * Set from outside and read only by isItFromAdditional, which clears it once the main profile
     * is chosen.
     */
    var fromAdditionalProfile = false

    /**
     * Holds the pending delayed-rebuild timer so the next setUpUmaPlayerWithDelay can cancel it.
     */
    private var umaDelayDisposable: Disposable? = null

    /**
     * Sets up the screen once per presenter. It shows a title, starts the UMA player and the
     * mediator, then subscribes to account, restriction and payment events that load the data
     * again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shows the passed-in name, or an empty title, until onCurrentProgramLoaded shows the
        // loaded name.
        viewState.showTitle(initData.channelName ?: "")
        setUpUmaPlayer()
        mediator.prepare()
        bind(
            authInteractor.accountChangeObservable.subscribe {
                needUpdate = true
                mediator.prepare()
                viewState.showWatchButton(!authInteractor.isUserAuthorized())
            }
        )

        bind(
            playInteractor.getRestrictionErrorObservable().subscribe {
                localRouter.newRootScreen(FeatureScreen.RestrictionErrorFeatureScreen(it))
                viewState.closeActivity()
                viewState.showWatchButton(!authInteractor.isUserAuthorized())
            }
        )

        bind(
            paymentSubscriptionInteractor
                .subscriptionPaymentStatusListener
                .subscribe {
                    // A payment status event prepares the channel again, so a new subscription can
                    // lift a SubscriptionTarget restriction.
                    mediator.prepare()
                }
        )
        viewState.showWatchButton(!authInteractor.isUserAuthorized())
    }

    /**
     * Runs on every attach. When needUpdate is set, it schedules the delayed UMA rebuild and does
     * not call playController.attachView or restore controls. Otherwise it reattaches the
     * controller and reapplies the orientation-dependent control visibility.
     */
    override fun attachView(view: TvDetailView?) {
        super.attachView(view)
        if(needUpdate)
            setUpUmaPlayerWithDelay()
        else {
            playController.attachView()
            viewState.setSystemControlsVisible(isPortraitOrientation)
            viewState.showLandscapeControls(!isPortraitOrientation)
        }
    }

    override fun detachView(view: TvDetailView?) {
        // The controller is detached before super.detachView, while viewState still points at this
        // view.
        playController.detachView()
        super.detachView(view)
    }

    /**
     * Shows a single progress row as soon as the request is subscribed, then either the mapped
     * channel list or, on failure, the retry row from ShowChannelsErrorFunction. Cached data is
     * allowed because forceLoad is false.
     */
    fun loadChannelsAndShow() {
        bind(
            channelsInteractor
                .getChannels(forceLoad = false, url = url, category = "")
                .doOnSubscribe {
                    viewState.showAvailableChannels(
                        getString(R.string.channels),
                        listOf(ItemProcessingViewData(ItemProcessingViewData.ItemProcessingState.StateProgress))
                    )
                }
                .map(changeChannelsMapper::map)
                .subscribe(
                    { channels ->
                        viewState.showAvailableChannels(getString(R.string.channels), channels)
                    },
                    { error ->
                        ShowChannelsErrorFunction(this).invoke(errorHandler.handleWithMessage(error))
                    }
                )
        )
    }

    fun onSelectRatio(videoAspectRatioViewData: VideoAspectRatioViewData) {
        playController.onChangeRatio(videoAspectRatioViewData)
    }

    fun onSelectQuality(quality: QualityViewData) {
        playController.onChangeQuality(quality)
    }

    fun onPlayError(error: Throwable) {
        playController.errorPlay(error)
    }

    fun playerPrepared() {
        playController.videoPrepared(-1, 0)
    }

    /**
     * A real channel replaces this screen with a detail screen for the chosen id and name. Any
     * ItemProcessingViewData row, whether progress or error, reloads the list.
     */
    fun onChangeChannelItemClick(item: PostModel) {
        if (item is ChannelViewData) {
            router.replaceScreen(FeatureScreen.TvDetailFeatureScreen(item.id, item.name))
        } else if (item is ItemProcessingViewData) {
            loadChannelsAndShow()
        }
    }

    fun onChangeVideoQualityCompletion() {
        playController.changeQualityCompletion()
    }

    /**
     * The controller handles back first and returns true when it has used it. Otherwise portrait
     * leaves the screen and landscape rotates back to portrait.
     */
    fun onClickBack() {
        if(playController.clickBack()) return
        if (isPortraitOrientation) {
            router.exit()
        } else {
            viewState.changeDeviceOrientation(Portrait)
        }
    }

    /**
     * Acts on the restriction the mediator holds right now. Auth marks the login as started from
     * video and stops the promo from reacting to auth events. Subscription sends the checkout
     * event and opens the subscription screen. Any other target, including none, hides the button.
     */
    fun onClickBtnPlaybackRestricted() {
        when (mediator.playbackRestrictionTarget) {
            is PlaybackRestrictionTarget.AuthTarget -> {
                credentialHolder.authFromVideo = true
                newYearPromoInteractor.setShouldReactToAuthEvents(false)
                viewState.authStart()
            }
            is PlaybackRestrictionTarget.SubscriptionTarget -> {
                AfInitiatedCheckout("channel").send()
                router.navigateTo(
                    FeatureScreen.SingleSubscriptionScreen(
                        type = initData.type,
                        source = "channel"
                    )
                )
            }
            else -> viewState.showBtnPlaybackRestricted(false)
        }
    }

    /**
     * Opens the settings panel both in the controller state and in the view so the two agree, and
     * hides the player controls at once with animation.
     */
    fun onClickChangeChannelBtn() {
        loadChannelsAndShow()
        playController.setShowSettingsPanel(true)
        viewState.showSettingsPanel(true)
        viewState.hideControls(withDelay = false, needAnimate = true)
    }

    fun onClickEnterFullScreen() {
        viewState.changeDeviceOrientation(Landscape)
    }

    fun onClickExitFullScreen() {
        viewState.changeDeviceOrientation(Portrait)
    }

    fun onClickPlayPause(isPlay: Boolean) {
        if (isPlay)
            playController.userClickPlay()
        else
            playController.userClickPause()
    }

    /**
     * Prepares playback again through the mediator, whose result comes back through the
     * onPreparePlayback* callbacks.
     */
    fun onClickPlayerRetry() {
        mediator.preparePlayback()
    }

    fun onClickQualityBtn(availableQuality: List<Quality>, currentQuality: Quality) {
        playController.onClickQualityBtn(availableQuality, currentQuality)
    }

    /**
     * Both retries reuse cached data where the mediator has it, because forceLoad is false.
     */
    fun onClickRetryCurrentProgram() {
        mediator.prepareChannelInfo(forceLoad = false)
    }

    fun onClickRetryTvGuide() {
        mediator.prepareTvGuide(forceLoad = false)
    }

    fun onClickSettingsBtn() {
        playController.onClickSettingsBtn()
    }

    /**
     * Ignores tabs that are not a Day. The metrica event is sent only for user clicks and only
     * once channel info has loaded, but the guide day is changed in every case.
     */
    fun onClickTvGuideDay(tabItem: TabItem, isByUser: Boolean) {
        val day = tabItem as? Day ?: return
        if (isByUser) {
            mediator.channelInfo?.let { mediatorInfo ->
                metricaInteractor.sendEvent(
                    MetricaEvent.TvChannelScheduleDayClick(
                        mediatorInfo.id,
                        mediatorInfo.name,
                        day.text
                    )
                )
            }
        }
        mediator.changeTvGuideDay(day)
    }

    fun onDoubleTap() {
        playController.userTogglePlay()
    }

    /**
     * Saves the orientation for onClickBack and attachView. Its call to clickBack ignores the
     * result, so whatever the controller undoes on back is undone on every rotation.
     */
    fun onOrientationChanged(isPortrait: Boolean) {
        isPortraitOrientation = isPortrait
        viewState.setSystemControlsVisible(isPortrait)
        viewState.showLandscapeControls(!isPortrait)
        playController.clickBack()
    }

    fun onOutsideSettingsClick() {
        playController.onOutsideSettingsClick()
    }

    /**
     * The mediator and the controller are released after super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediator.release()
        playController.release()
    }

    /**
     * Read from configInteractor on each access. It supplies the button titles and the auth error
     * text.
     */
    val config: AppConfig
        get() = configInteractor.config

    /**
     * The flag is set when the subscription action is chosen in onPlayerErrorActionClick. Here it
     * is cleared first, so returning from payment rebuilds the UMA player only once. The check
     * against true also treats null as false.
     */
    fun checkPaid() {
        if (credentialHolder.payFlowFromLive == true) {
            credentialHolder.payFlowFromLive = false
            setUpUmaPlayer()
        }
    }

    /**
     * Runs only while fromAdditionalProfile is set. With the main profile chosen, it clears the
     * flag and rebuilds the player. With any other profile, it closes the screen.
     */
    fun isItFromAdditional() {
        if (fromAdditionalProfile) {
            if (credentialHolder.isChosenMainProfile()) {
                fromAdditionalProfile = false
                setUpUmaPlayer()
            } else {
                viewState.closeActivity()
            }
        }
    }

    fun setPlayerError(error: ProcessingState.Error) {
        viewState.setUmaPlayerState(error)
    }

    /**
     * Picks the action by its tag string. The error tag comes from setUpUmaPlayer and starts the
     * setup again. The subscription tag sets payFlowFromLive, which checkPaid reads. Tags not
     * listed here do nothing.
     */
    fun onPlayerErrorActionClick(action: ProcessingState.Error.Action) {

        when(action.tag) {
            "restricted" -> {
                router.navigateTo(FeatureScreen.SettingsFeatureScreen)
            }
            "subscription" -> {
                AfInitiatedCheckout("channel").send()
                credentialHolder.payFlowFromLive = true
                router.navigateTo(FeatureScreen.SingleSubscriptionScreen(
                    type = initData.type,
                    source = "channel"
                ))
            }
            "auth" -> {
                newYearPromoInteractor.setShouldReactToAuthEvents(false)
                viewState.authStart()
                credentialHolder.authFromVideo = true
            }
            "error" ->{
                setUpUmaPlayer()
            }
        }

    }

    /**
     * Returns without any view change when there is no UMA id. Otherwise it shows progress, hides
     * the old player, and either passes the play access to the view or shows an error with a retry
     * action.
     */
    fun setUpUmaPlayer() {
        val umaLiveVideoId = initData.umaLiveVideoId
        if(umaLiveVideoId.isNullOrEmpty()) return
        viewState.setPlayerState(ProcessingState.Progress)
        viewState.hideOldPlayer()
        // On failure the stack trace is printed and an error with a retry action is shown.
        bind(playInteractor.getPlayAccess(initData.umaLiveVideoId?:"")
            .schedule(schedulersProvider)
            .subscribe({ playAccess ->
                viewState.setUpUmaPlayer(playAccess)
            }, { error ->
                error.printStackTrace()
                // The error action is tagged error, so onPlayerErrorActionClick routes a tap back
                // into setUpUmaPlayer.
                viewState.setPlayerState(
                    ProcessingState.Error(
                        errorHandler.handleWithMessage(error),
                        action = ProcessingState.Error.Action(getString(R.string.loading_retry_compact), tag = "error")
                    )
                )
            }))
    }

    /**
     * Shows progress at once and rebuilds the UMA player 7000 ms later on the UI scheduler.
     */
    fun setUpUmaPlayerWithDelay() {
        // needUpdate is cleared on completion, before setUpUmaPlayer. Each attach during the 7000
        // ms wait replaces the pending timer.
        viewState.setPlayerState(ProcessingState.Progress)
        // For example, attaches at 0 s and at 3 s give a single rebuild at 10 s, because the first
        // timer is disposed here.
        umaDelayDisposable?.dispose()
        // Re-creates the player 7 seconds after returning to the screen
        val disposable = Completable.timer(7000, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.ui)
            .doOnComplete { needUpdate = false }
            .subscribe {
                setUpUmaPlayer()
            }
        // The timer is stored for cancellation by the next call and is also passed to bind like
        // the other subscriptions.
        umaDelayDisposable = disposable
        bind(disposable)
    }
}
