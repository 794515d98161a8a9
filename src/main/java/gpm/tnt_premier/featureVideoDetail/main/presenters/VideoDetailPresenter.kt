/*
 * Presents a video detail screen by loading a video and its film into one cached VideoData,
 * mapping it for the view, and reusing that cache until the user switches video. The init block
 * connects the player, completion, share, notification and likes controllers to the view through
 * listeners, so their callbacks reach the screen. Loading only runs while a view is attached. The
 * shouldReloadOnNextAttach flag carries a skipped load over to the next attachView, and account or
 * profile changes set it again. Episode and in-player navigation replace params and clear the
 * cache before reloading or opening another screen.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.common.util.NetInterruptListener
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.domain.usecase.PremierProfileInteractor
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.models.innerPlayback.InnerPlaybackEvent
import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureVideoDetail.R
import gpm.tnt_premier.featureVideoDetail.main.mappers.VideoDetailMapper
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailParams
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.CommentsController
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.CompletionController
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.MetricaController
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.NotificationController
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.PlayerController
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.ShareController
import gpm.tnt_premier.featureVideoDetail.sectionVideos.models.SectionVideosParams
import gpm.tnt_premier.featurelikes.presenters.LikesController
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.UmaPlaybackStartParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.video.Result
import gpm.tnt_premier.uikit.presentationlayer.handlers.Landscape
import gpm.tnt_premier.uikit.presentationlayer.handlers.Portrait
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * params is reassigned when the user switches video inside this screen, and reloadData always
 * reads its current value.
 */
@InjectViewState
class VideoDetailPresenter @Inject constructor(
    private var params: VideoDetailParams,
    private val mapper: VideoDetailMapper,
    private val router: RouterWrapper,
    @LocalRouter
    private val localRouter: RouterWrapper,
    private val errorHandler: ErrorHandler,
    private val filmsInteractor: FilmsInteractor,
    private val authInteractor: AuthInteractor,
    private val metricaController: MetricaController,
    private val configInteractor: ConfigInteractor,
    private val shareController: ShareController,
    val credentialHolder: CredentialHolder,
    private val subscriptionsInteractor: SubscriptionsInteractor,
    private val playerController: PlayerController,
    private val completionController: CompletionController,
    private val commentsController: CommentsController,
    private val notificationController: NotificationController,
    private val likesController: LikesController,
    private val profileInteractor: PremierProfileInteractor,
    private val playInteractor: IPlayInteractor,
) : BasePresenter<VideoDetailView>() {

    /**
     * Нужно ли заново запустить загрузку данных при подключении View.
     */
    private var shouldReloadOnNextAttach: Boolean = true
    /**
     * Cached film and video pair. While it is non-null, reloadData reuses it instead of fetching,
     * so every path that switches video clears it first. The subscription and completion listeners
     * do nothing while it is null.
     */
    private var videoData: VideoData? = null

    init {
        // The pay-subscription stream is only observed when the chosen profile is not the main
        // one. Each non-stale result may update the campaign info on the cached data.
        if (!credentialHolder.isChosenMainProfile()) {
            subscriptionsInteractor.umaPaySubscriptions
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { safeResult ->
                    if (!safeResult.isStale) {
                        videoData?.let {
                            // Only a non-null campaign from updateUmaPayInfo reaches the view.
                            // Playback then starts from the cached timeMs unless isShowInfo is
                            // set.
                            val updatedCampaign = it.updateUmaPayInfo(context, safeResult.data)
                            if (updatedCampaign != null) {
                                viewState.setCampaignInfo(updatedCampaign)
                                if (!it.isShowInfo) {
                                    playerController.startPlayback(it.timeMs)
                                }
                            }
                        }
                    }
                }
                .bind()
        }
        shareController.setListener(object : ShareController.Listener {
            override fun setShareModel(model: ShareModel?) {
                viewState.setShareModel(model)
            }
        })
        // The download control starts hidden with an empty label, and no other call in this
        // presenter changes it.
        viewState.setDownloadState(DownloadStateModel(DownloadStateModel.ControlState.Hidden, ""))
        notificationController.setListener(object : NotificationController.Listener {
            override fun setNotifyActionState(state: ActionButtonState) {
                viewState.setNotifyActionState(state)
            }

            override fun showError(message: String) {
                viewState.showError(message)
            }
        })
        playerController.setListener(object : PlayerController.Listener {
            override fun setPlayerState(state: ProcessingState) {
                viewState.setPlayerState(state)
            }

            override fun setWideFullScreen() {
                // Rotation to landscape happens only when the screen was opened with the
                // fullscreen flag.
                if (params.fullscreen) {
                    viewState.changeDeviceOrientation(Landscape)
                }
            }

            // The player is hosted as a child fragment in vPlayerContainer through the local
            // router, added with vOnTop set.
            override fun startUmaPlayer(params: UmaPlaybackStartParams, netInterruptListener: NetInterruptListener) {
                localRouter.setChildFragment(
                    FeatureScreen.PlaybackUmaStartInnerFeatureScreen(params, netInterruptListener),
                    R.id.vPlayerContainer,
                    vOnTop = true
                )
            }
        })
        completionController.setListener(object : CompletionController.Listener {
            override fun navigateToNextVideo(filmId: String, videoId: String, video: Result?) {
                // An empty videoId closes the screen. Otherwise the next episode is mapped from
                // the current data and shown without a network reload.
                if (videoId != "") {
                    videoData = mapper.mapNextEpisode(filmId, videoId, video, videoData)
                    videoData?.let { data ->
                        viewState.showVideoDetails(mapper.map(data))
                        // The section list is re-pointed at the new episode. Missing film or video
                        // ids become empty strings, and season and episode pass through safe().
                        viewState.setSectionVideos(
                            SectionVideosParams(
                                filmId = data.film.id ?: "",
                                season = safe(data.videoToFilm.season),
                                episode = safe(data.videoToFilm.episode),
                                selectedVideoId = data.video.id ?: "",
                                filmType = data.film.type?.name
                            )
                        )
                    }
                    (playerController.listener as PlayerController.Listener).startUmaPlayer(
                        UmaPlaybackStartParams(videoId, 0L, false),
                        playerController.interruptListener
                    )
                } else {
                    router.exit()
                }
            }

            override fun exitFullscreen() {
                viewState.changeDeviceOrientation(Portrait)
            }

            override fun startAuth(startFun: (() -> Unit)?) {
                viewState.startAuth(startFun)
            }

            override fun setLoading(loading: Boolean) {
                // Loading is shown as the player's Progress state and cleared back to None.
                viewState.setPlayerState(if (loading) ProcessingState.Progress else ProcessingState.None)
            }

            override fun showError(message: String) {
                viewState.showError(message)
            }

            override fun finish() {
                viewState.finish()
            }
        })
        // Likes callbacks are forwarded straight to the view through method references.
        likesController.setListener(
            LikesController.Listener(
                setLikesModel = viewState::setLikesModel,
                setLikesVisible = viewState::setLikesVisible,
                showError = viewState::showError
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Account and profile changes both mark the data for reload. The reload runs now if a view
        // is attached, otherwise on the next attachView.
        authInteractor.accountChangeObservable
            .subscribe {
                shouldReloadOnNextAttach = true
                if (isViewAttached) {
                    reloadData()
                }
            }
            .bind()
        profileInteractor.changeProfileObservable
            .subscribe {
                shouldReloadOnNextAttach = true
                if (isViewAttached) {
                    reloadData()
                }
            }
            .bind()
    }

    override fun attachView(view: VideoDetailView?) {
        super.attachView(view)
        // The flag starts true, so the first attach always loads. Later attaches reload only after
        // a load was skipped while detached.
        if (shouldReloadOnNextAttach) {
            reloadData()
        }
        // The player controller learns of attachment after the reload request, and of detachment
        // after the base class detaches.
        playerController.setViewAttached(true)
    }

    override fun detachView(view: VideoDetailView?) {
        super.detachView(view)
        playerController.setViewAttached(false)
    }

    /**
     * Builds VideoData in one of three ways: from the cache, by fetching info and film in parallel
     * when filmId is known, or by fetching the info first and then the film it names. With no view
     * attached, nothing is fetched and the flag stays set so that attachView retries.
     */
    fun reloadData() {
        val needReloadOnNextAttach = !isViewAttached
        if (!needReloadOnNextAttach) {
            viewState.setEmptyState(ProcessingState.Progress)
            // The local copy lets the when branch smart-cast the nullable property.
            val videoData = videoData
            val single: Single<VideoData> = when {
                videoData != null -> Single.just(videoData)
                // Example: filmId "12" and videoId "34" zip both requests, while an empty filmId
                // fetches video 34 first and then loads the film by that video's filmId.
                params.filmId.isNotEmpty() -> filmsInteractor.getVideoInfo(params.videoId)
                    .zipWith(filmsInteractor.getFilm(params.filmId)) { info, film -> VideoData(film, info) }
                else -> filmsInteractor.getVideoInfo(params.videoId).flatMap { info ->
                    filmsInteractor.getFilm(info.filmId).map { film -> VideoData(film, info) }
                }
            }
            // updateArgs merges the current params into the loaded data before it is cached and
            // mapped. On error, the empty state shows whatever the error handler returns.
            single.subscribe(
                { data ->
                    val updatedData = data.updateArgs(params)
                    this.videoData = updatedData
                    viewState.showVideoDetails(mapper.map(updatedData))
                },
                { error ->
                    viewState.setEmptyState(errorHandler.handleError(error))
                })
                .bind()
        }
        // The flag is cleared after a load starts and stays set when the load is skipped for lack
        // of a view.
        shouldReloadOnNextAttach = needReloadOnNextAttach
    }

    fun onDescriptionExpand() {
        metricaController.sendEvent(MetricaEvent.VideoDetail.Action.ExpandDescription)
    }

    fun onOrientationChange(isPortrait: Boolean) {
        viewState.setPlayerFullScreen(!isPortrait)
    }

    fun onSectionVideoClick(episode: Int, videoId: String) {
        metricaController.sendEvent(MetricaEvent.VideoDetail.Action.ClickVideo(videoId, episode))
        // Clicking the video already shown just scrolls up. Any other video clears the cache and
        // opens a new detail screen with an empty filmId and time 0, so that screen resolves the
        // film from the video.
        if (this.videoData?.video?.id == videoId) {
            viewState.scrollToTop()
        } else {
            videoData = null
            // This presenter keeps the old filmId and timeMs, paired with the new videoId.
            params = VideoDetailParams(params.filmId, videoId, params.timeMs, params.type, params.fullscreen)
            router.navigateTo(
                FeatureScreen.VideoDetailFeatureScreen(
                    filmId = "",
                    videoId = videoId,
                    timeMs = 0,
                    type = params.type,
                    fullscreen = params.fullscreen,
                )
            )
        }
    }

    fun onClickBack() {
        router.exit()
    }

    fun onShareClick() {
        metricaController.sendEvent(MetricaEvent.VideoDetail.Action.ClickShare)
        shareController.onShareClick()
    }

    fun onLikeClick() {
        // If likesController invokes the given block, the view starts auth and runs onLikeClick
        // again afterwards.
        likesController.onLikeClick {
            viewState.startAuth { onLikeClick() }
        }
    }

    fun onDownloadClick() {
        // Only reports the metric; the download state is not changed here.
        metricaController.sendEvent(MetricaEvent.VideoDetail.Action.ClickDownload)
    }

    fun onNotificationClick() {
        notificationController.onNotificationClick()
    }

    fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        // Controllers are asked in order. The first that returns true handles the dialog; if none
        // does, the local router closes it by tag.
        when {
            shareController.onClickPositiveInfoDialog(tag, transitData) -> return
            playerController.onClickPositiveInfoDialog(tag, transitData) -> return
        }
        localRouter.closeDialog(tag)
    }

    fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        when {
            // Only the player controller can claim a negative click; otherwise the dialog is
            // closed by tag.
            playerController.onClickNegativeInfoDialog(tag, transitData) -> return
        }
        localRouter.closeDialog(tag)
    }

    fun onPlayerErrorActionClick(action: ProcessingState.Error.Action) {
        // The auth callback starts authorisation with no follow-up action.
        playerController.onErrorClick(action) { viewState.startAuth(null) }
    }

    fun onErrorActionClick(action: ProcessingState.Error.Action) {
        // Recovery actions from the error handler retry through reloadData.
        errorHandler.onErrorAction(action) {
            reloadData()
        }
    }

    override fun onDestroy() {
        // Controllers are released after the base presenter's own teardown.
        super.onDestroy()
        notificationController.destroy()
        playerController.destroy()
        completionController.destroy()
        likesController.destroy()
    }

    fun onInnerPlaybackEvent(event: InnerPlaybackEvent) {
        when (event) {
            is InnerPlaybackEvent.NavigateToVideo -> {
                // Events for the video already shown are ignored.
                if (event.videoId != videoData?.video?.id) {
                    val filmId = event.filmId
                    val videoId = event.videoId
                    // If either id is non-empty, params are replaced and the data reloads in
                    // place. Otherwise the screen is replaced by a detail screen built from the
                    // same ids and the current time, type and fullscreen flag.
                    if (filmId?.isNotEmpty() == true || videoId?.isNotEmpty() == true) {
                        videoData = null
                        this.params = VideoDetailParams(
                            filmId,
                            videoId,
                            params.timeMs,
                            params.type,
                            params.fullscreen
                        )
                        reloadData()
                    } else {
                        router.replaceScreen(
                            FeatureScreen.VideoDetailFeatureScreen(
                                filmId = filmId,
                                videoId = videoId,
                                timeMs = params.timeMs,
                                type = params.type,
                                fullscreen = params.fullscreen,
                            )
                        )
                    }
                }
            }
            is InnerPlaybackEvent.PlaybackFinished -> {
                // Resetting the cached position means a later startPlayback from the subscription
                // listener begins at 0. This happens before the completion controller is notified.
                videoData?.timeMs = 0
                completionController.onPlaybackFinished()
            }
        }
    }
}
