/*
 * Drives the film detail screen, which loads one film by the id in initData and pushes it to the
 * view as favorite, rating, download, watch, share, likes and recommendations state.
 * onFirstViewAttach registers the download listener and the reload triggers, then calls
 * loadInitData; that starts a favorite check and a film request, and the film request ends in
 * onInitDataLoaded. That method stores filmInfo, which almost every later action needs, and until
 * it runs the actions return early or use empty ids. A download runs in steps: onDownloadClick,
 * then checkDownload, then either checkDownloadFromOtherProfile or download, then
 * checkEnoughSpace, and the size answer comes back through the listener's onDownloadSizeFetched.
 * The current* and saved* fields carry the content list and metadata between these steps, and
 * onDestroy undoes the listener, handler and delayer work.
 */
package gpm.tnt_premier.featureFilmDetail.main.presenters

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.util.SparseLongArray

import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.Delayer
import gpm.tnt_premier.domain.entity.FreemiumFilmChecker
import one.premier.features.handheld.domain.entity.error.ErrorDownload
import gpm.tnt_premier.domain.entity.error.ErrorNetworkConnection
import gpm.tnt_premier.domain.entity.likes.LikesTarget
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.video.FilmTypeInfo
import one.premier.features.handheld.domain.entity.ifNull
import gpm.tnt_premier.domain.entity.orFalse
import gpm.tnt_premier.domain.entity.rand
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.ContentNotificationInteractor
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.domain.usecase.FavoritesInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.domain.usecase.FreemiumInteractor
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor
import gpm.tnt_premier.domain.usecase.PremierProfileInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.mappers.NotificationMapper
import gpm.tnt_premier.featureBase.mappers.ShareMapper
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureDownloads.list.mapper.toDownloadableContent
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadListener
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadMetaInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.main.mappers.FilmFreemiumMapper
import gpm.tnt_premier.featureFilmDetail.main.mappers.FilmMapper
import gpm.tnt_premier.featureFilmDetail.main.mappers.toTvSeriesInfo
import gpm.tnt_premier.featureFilmDetail.main.models.ButtonState
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.featurelikes.presenters.LikesController
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.bookmark.FavoriteUmaAddResponse
import gpm.tnt_premier.objects.feed.FreemiumViewData
import gpm.tnt_premier.systemdata.device.DeviceData
import gpm.premier.component.ui.resources.ResourceManager

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Presenter for the film detail view, and also a ResourceManager. Every ResourceManager method
 * below only forwards to the injected resourceManager, so the presenter itself can be handed to
 * code that expects a resource source.
 */
@InjectViewState
internal class FilmDetailPresenter @Inject constructor(
    private val router: RouterWrapper,
    @LocalRouter private val localRouter: RouterWrapper,
    private val filmsInteractor: FilmsInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val metricaInteractor: MetricaInteractor,
    private val downloadStateMapper: DownloadsStateMapper,
    private val mapper: FilmMapper,
    private val metricaMapper: FilmMetricaMapper,
    private val initData: FilmInitData,
    private val resourceManager: ResourceManager,
    private val authInteractor: AuthInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val errorHandler: ErrorHandler,
    private val configInteractor: ConfigInteractor,
    private val shareMapper: ShareMapper,
    private val freemiumInteractor: FreemiumInteractor,
    private val filmFreemiumMapper: FilmFreemiumMapper,
    private val notificationMapper: NotificationMapper,
    private val contentNotificationInteractor: ContentNotificationInteractor,
    private val likesController: LikesController,
    private val freemiumFilmChecker: FreemiumFilmChecker,
    profileInteractor: PremierProfileInteractor,
    private val downloadInteractor: DownloadInteractor,
    subscriptionsInteractor: SubscriptionsInteractor,
    private val downloadHelper: DownloadHelper,
    private val filmMapper: FilmMapper,
    private val settingsInteractor: SettingsInteractor,
    private val credentialHolder: CredentialHolder,
    private val paymentSubscriptionInteractor: PaymentSubscriptionInteractor,
    private val deviceData: DeviceData,
) : BasePresenter<FilmDetailView>(), ResourceManager {

    // Field-injected, unlike the constructor dependencies. It must be set before checkDownload
    // runs, because reading an unset lateinit property throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var accountManager: AccountManager

    companion object {
        /**
         * Shared by all instances through the companion object.
         */
        val logger: AbstractLog = Logger.createLogger("FilmDetailPresenter")

        /**
         * Tags passed to localRouter.openDialog and closeDialog and matched in
         * onClickPositiveInfoDialog; showShareDialog is the only place here that opens one, with
         * SHARE.
         */
        object DialogTags {
            const val SHARE = "share"
            const val PLAYBACK = "playback"
            const val DOWNLOAD = "download"
        }
    }

    // Read from configInteractor on first access and cached for the presenter's lifetime, so a
    // config replaced later is not seen here.
    private val config: AppConfig by lazy { configInteractor.config }
    private val titleShowSettings by lazy { config.titleShowSettings }
    // Null when the config has no freemium section; the freemium mapper and checker receive that
    // null as is.
    private val freemiumFilmconfig by lazy { configInteractor.config.freemium?.freemiumFilmDetail }

    // Random key made once per presenter. It is handed to the recommendations child screen and
    // also used to subscribe to getPartEventObservable, so events that carry this key cause a
    // refresh.
    private val metricaKey = rand.nextLong().toString()

    // Filled from the favorite check. onFavoriteClick deletes with it when it is non-empty and
    // adds the film otherwise.
    var deleteId: String = ""
    private var filmInfo: FilmInfo? = null
    private var freemiumInfo: FreemiumViewData? = null
    private var filmVideo: FilmVideo? = null
    // Set from the loaded film's tracking_id just before onInitDataLoaded, which copies it into
    // FilmInfo.trackingId. Download code prefers that value over id as the content key.
    var trackingId: String? = null
    // Counts AuthError retries in onDownloadableContentError. ++count < 4 allows retries at counts
    // 1, 2 and 3, and the fourth error shows the error state instead.
    var count = 0
    // Toggles on each setNotEnoughSpaceError call. The first call only sets it, the second
    // navigates and clears it, so the storage screen opens on every second call.
    private var isShowNotEnoughSpaceScreen = false
    // currentDownloads, currentMetaInfo and currentQualityType are written by checkEnoughSpace and
    // read when the size answer reaches onDownloadSizeFetched.
    private var currentDownloads: List<DownloadableContent>? = null
    private var currentMetaInfo: DownloadMetaInfo? = null
    // savedDownloads and savedMetaInfo hold the prepared download while the quality picker is
    // open; onQualitySelected reads them back.
    private var savedDownloads: List<DownloadableContent>? = null
    private var savedMetaInfo: DownloadMetaInfo? = null
    private var currentQualityType: Int? = null
    private var downloadStateDisposable: Disposable? = null
    // Control state of the previous download event for this film, used to react only to the first
    // event of an error state.
    private var lastState: DownloadStateModel.ControlState? = null
    private var seasonInfo: SeasonInfo? = null

    init {
        // Reads the device id up front; the value itself is not used here
        deviceData.deviceId
    }

    // These run blocks on the ui scheduler after 1000 ms and 100 ms. startShow cancels the watch
    // delayer in doFinally, so the loading button is shown only if the request is still running
    // when the delay ends.
    private val ratingChangeDelayer = Delayer(schedulersProvider.ui, 1000)
    private val watchLoadingDelayer = Delayer(schedulersProvider.ui, 100)

   // Created without a Looper, so it posts to the looper of the thread that builds the presenter.
   // It carries the delayed AuthError retries and the refresh after Done, and onDestroy clears it.
   private val handler = Handler()

    // Receives callbacks from downloadHelper for all content. Each callback first checks the
    // content id against this film's key (trackingId, else id), so events for other content are
    // dropped, and so is every event that arrives before filmInfo is loaded.
    private val downloadListener = object : DownloadListener {
        override fun onDownloadChange(download: DownloadInfo) {
            if (download.id != (filmInfo?.trackingId ?: filmInfo?.id)) return
            // Any event for this film ends the loading indicator started by onDownloadClick.
            changeLoading(false)
            val downloadState = downloadStateMapper.map(download)
            // An error state only leads somewhere on its first event: a repeated OnlyWiFiError or
            // NoNetworkError matches neither branch, falls to the last branch and is only shown.
            if (
                downloadState.controlState is DownloadStateModel.ControlState.OnlyWiFiError
                && lastState !is DownloadStateModel.ControlState.OnlyWiFiError
            ) {
                router.navigateTo(FeatureScreen.OnlyWifiNotificationFeatureScreen)
            } else if (
                downloadState.controlState is DownloadStateModel.ControlState.NoNetworkError
                && lastState !is DownloadStateModel.ControlState.NoNetworkError
            ) {
                viewState.setEmptyState(errorHandler.mapInitError(ErrorNetworkConnection()))
            } else if (downloadState.controlState is DownloadStateModel.ControlState.Done) {
                // On Done, the mapped state is shown at once. After 1500 ms the current profile's
                // download record is read again and its state shown, so the view ends on what
                // downloadHelper holds for this profile.
                viewState.setDownloadState(downloadState)
                handler.postDelayed({
                    filmInfo?.let { info ->
                        viewState.setDownloadState(
                            downloadStateMapper.map(downloadHelper.getDownloadCurrentProfile(info.trackingId ?: info.id))
                        )
                    }
                }, 1500)
            } else {
                viewState.setDownloadState(downloadState)
            }
            // Stored after every event, including repeated errors, so the error checks above
            // compare against the event just before.
            lastState = downloadState.controlState
        }

        // Answer to the requestByteSize call made in checkEnoughSpace; it starts the download only
        // when space suffices.
        override fun onDownloadSizeFetched(contentId: String, qualityToSizeMap: SparseLongArray?) {
            if (contentId != (filmInfo?.trackingId ?: filmInfo?.id)) return
            changeLoading(false)
            val qualityType = currentQualityType
            if (qualityToSizeMap != null && qualityType != null && qualityToSizeMap.size() > 0) {
                // SparseLongArray returns 0 for a quality that has no entry, so a missing quality
                // is checked as a size of 0.
                val contentSize = qualityToSizeMap[qualityType]
                if (!downloadHelper.isEnoughSpace(contentSize)) {
                    setNotEnoughSpaceError(null)
                } else {
                    // Downloads the whole stored list, although only the first item's size was
                    // requested.
                    currentDownloads?.let { downloadHelper.download(it, currentMetaInfo) }
                }
            } else {
                // An empty or null size map counts as an error only while a quality is pending.
                // download() clears currentQualityType before opening the picker, so size answers
                // that arrive then are ignored.
                if (qualityType != null) {
                    onPreDownloadError()
                }
            }
        }

        // Also called directly by the presenter to end loading and show the mapper's generic error
        // state.
        override fun onPreDownloadError() {
            changeLoading(false)
            viewState.setDownloadState(downloadStateMapper.getErrorState())
        }
    }

    // Runs after all the property initializers above it, so downloadListener and handler already
    // exist. Each getProfileId call already pushes the id to downloadHelper, and the let sets it
    // once more.
    init {
        getProfileId()?.let {
            downloadHelper.setCurrentProfileId(it)
        }

        with(viewState) {
            // Routes likes updates straight to view-state methods: likes model, visibility and
            // errors.
            likesController.setListener(
                LikesController.Listener(
                    ::setLikesModel,
                    ::setLikesVisible,
                    ::showError,
                )
            )
        }
    }

    // Subscriptions are bound before downloadHelper gets the listener, and the listener is
    // registered before the first load.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        freemiumInteractor.freemiumSubscriptionStatusObservable
            .subscribe(
                { freemiumStatus ->
                    when {
                        // Only a false subscription status reloads the screen; true is ignored.
                        !freemiumStatus -> onRefresh()
                    }
                },
                {
                    errorHandler.handle(it)
                }
            ).bind()

        viewState.setShareModel(shareMapper.mapShare(config))

        authInteractor.accountChangeObservable
            .subscribe {
                // Pushes the new account's profile id into downloadHelper before reloading; the
                // return value is not used.
                getProfileId()
                onRefresh()
            }
            .bind()

        contentNotificationInteractor.switchStatusObservable
            .subscribe {
                // Reloads once for each switched code equal to this film's id, so a code listed
                // twice reloads twice. Before filmInfo is loaded, none match.
                it.forEach { movieCode ->
                    if (filmInfo?.id == movieCode) {
                        onRefresh()
                    }
                }
            }.bind()

        // Events come from the recommendations child screen, which received the same metricaKey in
        // onInitDataLoaded.
        metricaInteractor.getPartEventObservable(metricaKey)
            .subscribe { onRefresh() }
            .bind()

        downloadHelper.addListener(downloadListener)

        loadInitData()

        // Each payment status emission reloads everything; errors are only logged in doOnError
        // before reaching subscribe.
        paymentSubscriptionInteractor.subscriptionPaymentStatusListener
            .doOnError { logger.error("Failed subscription subscription response", it) }
            .subscribe {
                loadInitData()
            }
            .bind()
    }

    // Stops the pending delayed blocks, the download-state subscription, the likes controller, the
    // listener and every handler callback, so none reach the view after destruction.
    override fun onDestroy() {
        super.onDestroy()
        ratingChangeDelayer.cancel()
        watchLoadingDelayer.cancel()
        downloadStateDisposable?.dispose()
        downloadStateDisposable = null
        likesController.destroy()
        downloadHelper.removeListener(downloadListener)
        handler.removeCallbacksAndMessages(null)
    }

    fun onClickBack() {
        router.exit()
    }

    // A tap on the image behaves exactly like the watch button.
    fun onImageClick() = onWatchClick()

    // Resets the view to a loading state with no favorite and no rating, then starts two
    // independent requests, the favorite check and the film load. Either may finish first.
    private fun loadInitData() {
        // UI

        with(viewState) {
            // no favorite by default
            setFavorite(false)

            // no rating by default
            hideRating()
            hideUserRating()

            // full loading state
            setEmptyState(ProcessingState.Progress)
        }

        // load data

        val filmId = initData.filmId
        // Checked by initData.filmId, while checkFavorite later checks by the id of the loaded
        // film.
        viewState.setIsFavoriteLoading(true)

        favoritesInteractor.checkFavorite(filmId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                viewState.setIsFavoriteVisible(false)
            }
            .subscribe({ deleteId ->
                this.deleteId = deleteId.disposableValue
                viewState.setIsFavoriteVisible(true)
                viewState.setFavorite(deleteId.disposableValue.isNotEmpty())
                viewState.setIsFavoriteLoading(false)
            }, {
                viewState.setIsFavoriteLoading(false)
            })
            .bind()

        // load film info
        filmsInteractor.getFilm(filmId)
            .subscribe(
                { film ->
                    trackingId = film.tracking_id
                    onInitDataLoaded(film)
                },
                ::onInitError
            )
            .bind()

    }

    // Lets errorHandler handle the action, and passes loadInitData as the retry to run.
    fun onErrorAction(action: ProcessingState.Error.Action) {
        errorHandler.onErrorAction(action) { loadInitData() }
    }

    fun onClickShare() {
        sendSharedShow()
    }

    // Called after the quality picker closes. It continues only if a download was saved by
    // download() and downloadHelper now has a quality type; otherwise it does nothing.
    fun onQualitySelected() {
        val downloads = savedDownloads
        val meta = savedMetaInfo
        val qualityType = downloadHelper.getQualityType()
        if (downloads != null && meta != null && qualityType != null) {
            checkEnoughSpace(downloads, qualityType, meta)
        }
    }

    // Routes errors from fetching downloadable contents. TokenError refreshes the token and
    // restarts the whole click flow, AuthError retries after 2500 ms up to three times, and any
    // other error ends loading and opens the device limit screen or shows the error state.
    private fun onDownloadableContentError(error: Throwable) {
        when (error) {
            is ErrorDownload.TokenError -> {
                authInteractor.updateTokenThenFunc {
                    onDownloadClick()
                }
            }
            is ErrorDownload.AuthError -> {
                if (++count < 4) {
                    handler.postDelayed({ onDownloadClick() }, 2500)
                } else {
                    downloadListener.onPreDownloadError()
                }
            }
            else -> {
                changeLoading(false)
                if (error is ErrorDownload.DeviceLimitError) {
                    router.navigateTo(FeatureScreen.DeviceLimitNotificationFeatureScreen)
                } else {
                    downloadListener.onPreDownloadError()
                }
            }
        }
    }

    // Fetches downloadable contents for the film key and maps them. If the setting to use one
    // quality for all downloads is on, it checks space with that quality; otherwise it saves the
    // list and opens the quality picker with request code 0.
    private fun download(filmInfo: FilmInfo) {
        downloadInteractor.getDownloadableContents(
            filmInfo.trackingId ?: filmInfo.id,
            filmInfo.type is FilmTypeInfo.Series,
            { contents, videoInfo ->
                val list = contents.map { content ->
                    val id = filmInfo.trackingId ?: filmInfo.id
                    content.toDownloadableContent(id, filmInfo.type is FilmTypeInfo.Series, filmInfo.title)
                }
                val filmVideo = videoInfo as? Film
                // Series info is built only when the returned video info is a Film; otherwise it
                // stays null.
                val tvSeriesInfo =
                    filmVideo?.let { filmMapper.map(it, null) }?.toTvSeriesInfo()
                // The description joins yearCountry and genres with a comma and a space.
                // profileIds holds the current profile, or is empty when there is none.
                val metaInfo = DownloadMetaInfo(
                    contentDescription = "${filmInfo.yearCountry}, ${filmInfo.genres}",
                    imageUrl = filmInfo.imageUrl,
                    tvSeriesInfo = tvSeriesInfo,
                    profileIds = listOfNotNull(getProfileId())
                )
                if (settingsInteractor.getSettings().useQualitySettingsForAllDownloads) {
                    // With the shared-quality setting on but no stored quality, the error state is
                    // shown and nothing is downloaded.
                    downloadHelper.getQualityType()?.let { qualityType ->
                        checkEnoughSpace(
                            downloads = list,
                            qualityType = qualityType,
                            metaInfo = metaInfo
                        )
                    } ?: run {
                        downloadListener.onPreDownloadError()
                    }
                } else {
                    savedDownloads = list
                    savedMetaInfo = metaInfo
                    // Cleared so that size answers arriving while the picker is open are ignored
                    // by onDownloadSizeFetched.
                    currentQualityType = null
                    router.navigateToForResult(
                        FeatureScreen.QualitySelectFutureScreen(
                            list.toTypedArray<Parcelable>(),
                            filmInfo.trackingId ?: filmInfo.id,
                            filmInfo.type is FilmTypeInfo.Series,
                            filmInfo.title,
                        ),
                        0
                    )
                }
            },
            { onDownloadableContentError(it) }
        )
    }

    // Asks the account manager for the subscription. An empty subscription opens the subscription
    // screen, and a null one counts as active, so the download goes on. The error code is checked
    // afterwards, on its own: 1401 logs out and retries, 1402 refreshes the token and retries, and
    // any other code is logged.
    private fun checkDownload(filmInfo: FilmInfo) {
        accountManager.getUmaSubscription { subscription, throwable ->
            val notActive = subscription?.isEmpty().orFalse()
            if (notActive) {
                router.navigateTo(FeatureScreen.SingleSubscriptionScreen(trackingId = null))
                changeLoading(false)
            } else if (!checkDownloadFromOtherProfile(filmInfo)) {
                download(filmInfo)
            }
            when ((throwable as? ApiException)?.code) {
                1401 -> authInteractor.innerLogoutThenFunc { checkDownload(filmInfo) }
                1402 -> authInteractor.updateTokenThenFunc { checkDownload(filmInfo) }
                null -> {}
                else -> logger.message("${throwable?.message} code: ${(throwable as? ApiException)?.code}")
            }
        }
    }

    /**
     * @return true if a download of the film already exists, false if not
     */
    private fun checkDownloadFromOtherProfile(filmInfo: FilmInfo): Boolean {
        // Looks up any download record for the film key, not only the current profile's. Whenever
        // a record exists, the method returns true, so checkDownload skips a new download.
        val download = downloadHelper.getDownload(filmInfo.trackingId ?: filmInfo.id)
        if (download != null) {
            // The current profile id goes first, then the ids already stored on the record; the
            // metadata is rewritten with this list.
            val profileIds =
                buildList {
                    getProfileId()?.let { this.add(it) }
                    download.metaInfo?.profileIds?.forEach { this.add(it) }
                }
            // Null when the record has no metadata. Then nothing is updated and the state 200
            // branch downloads with null metadata.
            val newMetaInfo = download.metaInfo?.copy(profileIds = profileIds)
            newMetaInfo?.let {
                downloadHelper.updateDownloadData(download.id, newMetaInfo)
            }
            // States 0, 1 and 4 resume; 200 fetches the contents again and starts a fresh
            // download; 2 and 100 end loading and show the record's state. Any other state only
            // updates the metadata.
            when (download.state) {
                0,
                1,
                4 -> downloadHelper.resume(download.id)
                200 -> {
                    downloadInteractor.getDownloadableContents(
                        download.id,
                        true,
                        { contents, _ ->
                            val list = contents.map {
                                // The series flag is taken from whether the updated metadata
                                // carries series info.
                                it.toDownloadableContent(
                                    download.id,
                                    newMetaInfo?.tvSeriesInfo != null,
                                    download.title
                                )
                            }
                            downloadHelper.download(list, newMetaInfo)
                            changeLoading(false)
                        },
                        { onDownloadableContentError(it) }
                    )
                }
                2,
                100 -> {
                    changeLoading(false)
                    viewState.setDownloadState(downloadStateMapper.map(download))
                }
            }
            return true
        }
        return false
    }

    // Re-checks favorite status by the loaded film id after an add or delete and refreshes the
    // button from the result.
    private fun checkFavorite() {
        favoritesInteractor.checkFavorite(getUmaId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { viewState.setIsFavoriteVisible(false) }
            .subscribe({ deleteId ->
                this.deleteId = deleteId.disposableValue
                viewState.setIsFavoriteVisible(true)
                viewState.setFavorite(deleteId.disposableValue.isNotEmpty())
                viewState.setIsFavoriteLoading(false)
            }, {
                viewState.setIsFavoriteLoading(false)
            })
            .bind()
    }

    // Sends the click event, then sends a logged-out user to auth, with this method as the
    // follow-up. For a logged-in user it needs filmInfo, checks resume space first, and handles
    // only movies by their current-profile download state.
    fun onDownloadClick() {
        sendMetricaEvent(MetricaEvent.Film.Action.ClickDownload)
        if (isUserLoggedIn()) {
            val filmInfo = filmInfo ?: return
            val filmId = filmInfo.trackingId ?: filmInfo.id
            changeLoading(true)
            // When resuming lacks space, the error state carries the existing download's percent,
            // or null if there is none.
            if (!downloadHelper.isEnoughSpaceToResumeDownload(filmId)) {
                val download = downloadHelper.getDownloadCurrentProfile(filmId)
                setNotEnoughSpaceError(download?.percent)
                changeLoading(false)
            } else {
                if (this.filmInfo?.type is FilmTypeInfo.Movie) {
                    val download = downloadHelper.getDownloadCurrentProfile(filmId)
                    // No record or state 4 starts checkDownload; 100 opens the downloads screen; 2
                    // stops the download; 0 and 1 resume it.
                    when (download?.state) {
                        null,
                        4 -> {
                            checkDownload(filmInfo)
                        }
                        100 -> {
                            changeLoading(false)
                            router.navigateTo(FeatureScreen.DownloadsFeatureScreen)
                        }
                        2 -> {
                            downloadHelper.stop(filmInfo.trackingId ?: filmInfo.id)
                        }
                        1,
                        0 -> {
                            // The state matched a number, so download is non-null in this branch.
                            downloadHelper.resume(download!!.id)
                        }
                    }
                }
            }
        } else {
            goToAuthScreen {
                onDownloadClick()
            }
        }
    }

    private fun changeLoading(isLoading: Boolean) = viewState.changeLoading(isLoading)

    // Stores the list, quality and metadata for onDownloadSizeFetched, then requests the size of
    // the first item only. An empty list requests nothing and leaves the stored values in place.
    fun checkEnoughSpace(
        downloads: List<DownloadableContent>,
        qualityType: Int,
        metaInfo: DownloadMetaInfo?
    ) {
        currentMetaInfo = metaInfo
        currentDownloads = downloads
        currentQualityType = qualityType
        downloads.firstOrNull()?.let { content ->
            downloadHelper.requestByteSize(content, qualityType)
        }
    }

    private fun sendMetricaEvent(action: MetricaEvent.Film.Action) {
        // Dropped when filmInfo is null, so clicks before the film loads send no event.
        val event = filmInfo?.let { metricaMapper.mapFilmEvent(it, action) } ?: return
        metricaInteractor.sendEvent(event)
    }

    // Shows the not-enough-space state with the given percent; percent is null from the size check
    // path. The storage screen opens only on every second call, as the flag toggles.
    fun setNotEnoughSpaceError(percent: Float?) {
        with(viewState) {
            setDownloadState(downloadStateMapper.getNotEnoughSpaceState(percent))
            if (isShowNotEnoughSpaceScreen) {
                router.navigateTo(FeatureScreen.NotEnoughStorageNotificationFeatureScreen)
                isShowNotEnoughSpaceScreen = false
            } else {
                isShowNotEnoughSpaceScreen = true
            }
        }
    }

    // Hands the follow-up to the view's auth start, which callers use to repeat their action after
    // login.
    private fun goToAuthScreen(startFunc: () -> Unit) {
        when (filmInfo?.type) {
            is FilmTypeInfo.Movie,
            is FilmTypeInfo.Show,
            is FilmTypeInfo.Series -> Unit
            else -> Unit
        }
        viewState.startAuth(startFunc)
    }

    // Declared for Java callers, because the forwarded version lookup can throw
    // NameNotFoundException.
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getAppVersion(): String {
        return resourceManager.getAppVersion()
    }

    override fun getArrayAsList(resourceId: Int): MutableList<String> {
        return resourceManager.getArrayAsList(resourceId)
    }

    override fun getColor(colorRes: Int): Int {
        return resourceManager.getColor(colorRes)
    }

    override fun getDimensionPixelSize(@DimenRes resourceId: Int): Int {
        return resourceManager.getDimensionPixelSize(resourceId)
    }

    override fun getDrawable(resourceId: Int): Drawable? {
        return resourceManager.getDrawable(resourceId)
    }

    override fun getInteger(@IntegerRes resourceId: Int): Int {
        return resourceManager.getInteger(resourceId)
    }

    override fun getPackageName(): String {
        return resourceManager.getPackageName()
    }

    override fun getQuantityString(
        @StringRes oneStringRes: Int,
        @StringRes fewStringRes: Int,
        @StringRes manyStringRes: Int,
        quantity: Int,
        vararg args: Any?
    ): String {
        return resourceManager.getQuantityString(
            oneStringRes,
            fewStringRes,
            manyStringRes,
            quantity,
            *args
        )
    }

    override fun getQuantityString(@PluralsRes pluralsRes: Int, quantity: Int, vararg args: Any?): String {
        return resourceManager.getQuantityString(
            pluralsRes,
            quantity,
            *args
        )
    }

    // Returns the resources property of the wrapped manager.
    override fun getResources(): Resources {
        return resourceManager.resources
    }

    override fun getString(@StringRes resId: Int): String {
        return resourceManager.getString(resId)
    }

    override fun getString(@StringRes resId: Int, vararg args: Any?): String {
        return resourceManager.getString(resId, *args)
    }

    // User rating

    fun onRatingAuthClick() {
        // The follow-up is empty, so nothing repeats after login.
        goToAuthScreen { }
    }

    fun onRatingChange(rating: Float) {
        ratingChangeDelayer.delay {
            // The rating itself is not submitted
            isUserLoggedIn()
        }
    }

    // Watch button

    fun onWatchClick() {
        // The event is sent first and is dropped if filmInfo is not loaded yet. A movie builds
        // playback params when filmVideo is set and otherwise plays the trailer, and a show or
        // series goes to startShow.
        sendMetricaEvent(MetricaEvent.Film.Action.ClickWatch)

        val filmInfo = filmInfo ?: return
        when (filmInfo.type) {
            is FilmTypeInfo.Movie -> {
                when {
                    // Watch button for video
                    filmVideo != null -> {
                        getFilmPlaybackPrepareParams(filmInfo).setFromVideo(true)
                    }

                    // Watch button for trailers
                    else -> {
                        viewState.startPlayTrailer()
                    }
                }
            }
            is FilmTypeInfo.Show -> {
                startShow(filmInfo)
            }
            is FilmTypeInfo.Series -> {
                startShow(filmInfo)
            }
        }
    }

    // Favorite button

    fun onFavoriteClick() {
        sendMetricaEvent(MetricaEvent.Film.Action.ClickFavorite)

        // Toggles by deleteId: non-empty deletes the favorite, empty adds it. Loading is set
        // before either request.
        if (isUserLoggedIn()) {
            viewState.setIsFavoriteLoading(true)
            if (deleteId.isNotEmpty()) {
                favoritesInteractor.deleteFavorite(deleteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // After deleting, the status is checked again, and the gallery relay gets
                        // the numeric film id, null if the id is not numeric, paired with false.
                        checkFavorite()
                        viewState.setFavorite(false)
                        favoritesInteractor.needUpdateFavoriteGalleryRelay.accept(
                            Pair(getUmaId().toIntOrNull(), false))
                    }, {
                        viewState.setIsFavoriteLoading(false)
                        errorHandler.handle(it, viewState::showError)
                    })
                    .bind()
            } else {
                favoritesInteractor.addFavorite(getUmaId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<FavoriteUmaAddResponse> {
                        override fun onSubscribe(d: Disposable) {
                            d.bind()
                        }

                        override fun onSuccess(t: FavoriteUmaAddResponse) {
                            checkFavorite()
                            viewState.setFavorite(true)
                            showShareDialog()
                            favoritesInteractor.needUpdateFavoriteGalleryRelay.accept(
                                Pair(
                                    first = getUmaId().toIntOrNull(),
                                    second = true
                                )
                            )
                        }

                        override fun onError(e: Throwable) {
                            viewState.setIsFavoriteLoading(false)
                            checkFavorite()
                            e.stackTrace
                            errorHandler.handle(e, viewState::showError)
                        }
                    })

            }
        } else {
            // A logged-out user sees no favorite and no loading, and the click repeats after auth.
            viewState.setIsFavoriteLoading(false)
            viewState.setFavorite(false)
            goToAuthScreen {
                onFavoriteClick()
            }
        }
    }

    private fun showShareDialog() {
        // Opens only when the share config allows it and has a dialog model; missing texts become
        // empty strings.
        if (config.share?.isShowShare().ifNull(false)) {
            config.share?.dialog?.let { dialogModel ->
                val screen = FeatureScreen.InfoDialogFeatureScreen(
                    message = dialogModel.title ?: "",
                    positiveButton = dialogModel.positiveBtn ?: "",
                )
                localRouter.openDialog(screen, DialogTags.SHARE)
            }
        }
    }

    // Notification button

    fun onClickSwitchNotificationStatus() {
    }

    private fun updateNotificationStatusOrHide(filmUmaId: String?) {
        // Notifications apply only to shows and series, and only when the config enables them.
        // Otherwise the button is hidden; when they apply, the button state is left as it is.
        val isNotificationAllowed =
            (filmInfo?.type is FilmTypeInfo.Show || filmInfo?.type is FilmTypeInfo.Series) &&
                config.contentNotifications?.enabled.ifNull(false)
        if (!isNotificationAllowed) {
            viewState.setNotifyActionState(ActionButtonState.Hide)
        }
    }

    fun onClickNegativeInfoDialog(tag: String) {
        // Every tag just closes its dialog.
        when (tag) {
            else -> localRouter.closeDialog(tag)
        }
    }

    fun onClickPositiveInfoDialog(tag: String) {
        when (tag) {
            // Confirming the share dialog closes it and continues to the share screen.
            DialogTags.SHARE -> {
                localRouter.closeDialog(tag)
                sendSharedShow()
            }
            else -> localRouter.closeDialog(tag)
        }
    }

    fun onDescriptionExpand() {
        sendMetricaEvent(MetricaEvent.Film.Action.ExpandDescription)
    }

    private fun sendSharedShow() {
        // The event carries the selected season's number, which is null before onSeasonSelected.
        // The message uses the film id, or an empty id before load, and falls back to an empty
        // message without a share config.
        sendMetricaEvent(MetricaEvent.Film.Action.ClickShare(seasonInfo?.number))
        router.navigateTo(
            FeatureScreen.ShareFeatureScreen(config.share?.getShowFullSharedMessage(filmInfo?.id ?: "") ?: "")
        )
    }

    fun onRefresh() {
        loadInitData()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onSeasonSelected(seasonInfo: SeasonInfo) {
        // Kept only for the share event's season number.
        this.seasonInfo = seasonInfo
    }

    private fun isUserLoggedIn(): Boolean {
        return authInteractor.isUserAuthorized()
    }

    private fun onInitDataLoaded(film: Film) {
        // Clears the loading state, maps the film with the title settings and stores the result.
        // Favorite is offered only for non-freemium films, and the user rating is hidden.
        viewState.setEmptyState(ProcessingState.None)

        val filmInfo = mapper.map(film, titleShowSettings).also { it.trackingId = trackingId }
        this.filmInfo = filmInfo
        this.freemiumInfo = filmFreemiumMapper.mapToFreemium(film, freemiumFilmconfig)

        viewState.setEmptyState(ProcessingState.None)
        viewState.showFilmInfo(
            model = filmInfo,
            typeIsShow = filmInfo.type is FilmTypeInfo.Show || filmInfo.type is FilmTypeInfo.Series
        )
        viewState.showFavorite(!freemiumFilmChecker.isFreemium(film, freemiumFilmconfig))

        viewState.showRating(mapper.mapRating(film))
        viewState.hideUserRating()

        viewState.setIsImageClickable(false)
        viewState.setWatchButtonState(ButtonState.VISIBLE)
        viewState.hideDownload()
        // The download button stays only for downloadable movies. A logged-in user sees the
        // current profile's download state, and a logged-out user sees the state mapped from null.
        if (filmInfo.canDownload) {
            viewState.showDownload()
            val downloadCurrentProfile = downloadHelper.getDownloadCurrentProfile(filmInfo.trackingId ?: filmInfo.id)
            if (isUserLoggedIn()) {
                if (filmInfo.type !is FilmTypeInfo.Movie) {
                    viewState.hideDownload()
                } else {
                    downloadStateMapper.map(downloadCurrentProfile).let(viewState::setDownloadState)
                }
            } else {
                if (filmInfo.type !is FilmTypeInfo.Movie) {
                    viewState.hideDownload()
                } else {
                    downloadStateMapper.map(null).let(viewState::setDownloadState)
                }
            }
        } else {
            viewState.hideDownload()
        }

        // Load film recommendations fragment

        val filmUmaId = filmInfo.id
        Log.d("FilmDetailPresenter", "filmUmaId = $filmUmaId")

        // Passes metricaKey so events from the recommendations child reach the subscription made
        // in onFirstViewAttach.
        localRouter.setChildFragment(
            FeatureScreen.RecommendationsFeatureScreen(filmUmaId, metricaKey),
            R.id.containerRecommendations
        )

        updFreemiumLabel()
        updateNotificationStatusOrHide(filmUmaId)
        // Likes stay hidden unless a like target can be built and the controller is set up with
        // it.
        viewState.setLikesVisible(false)
        createLikeTarget(filmVideo)?.let {
            likesController.setUp(
                target = it,
                contentType = "tv_show",
            )
        }

        sendMetricaEvent(MetricaEvent.Film.Action.Open)
    }

    fun onLikeClick() {
        // Passes an auth follow-up that repeats the like after login.
        likesController.onLikeClick {
            viewState.startAuth { onLikeClick() }
        }
    }

    // Requests the first episode and shows it as a series playback. The loading button appears
    // through the delayer, and doFinally cancels it and restores the visible button whether the
    // request succeeds or fails.
    fun startShow(filmInfo: FilmInfo) {
        watchLoadingDelayer.delay {
            viewState.setWatchButtonState(ButtonState.LOADING)
        }
        // If the episode title, number, season id or season number is missing, return@subscribe
        // skips playback without showing any error.
        filmsInteractor.getFilmFirstEpisode(filmInfo.id, filmInfo.haveSeasons)
            .doFinally {
                watchLoadingDelayer.cancel()
                viewState.setWatchButtonState(ButtonState.VISIBLE)
            }
            .subscribe(
                { videoFilm ->
                    getViewState().startPlayShow(
                        PlaybackPrepareParams.UmaTrackRequiredAuth(
                            videoId = videoFilm.id,
                            trackId = videoFilm.trackId,
                            title = videoFilm.title,
                            imageUrl = videoFilm.imageUrl,
                            type = PlaybackVideoType.Series(
                                videoFilm.episodeTitle ?: return@subscribe,
                                videoFilm.episodeNumber ?: return@subscribe,
                                videoFilm.season?.id?.toInt() ?: return@subscribe,
                                videoFilm.season?.number ?: return@subscribe
                            ),
                            ageRestriction = filmInfo.ageRestriction,
                            filmId = getUmaId()
                        )
                    )

                },
                { throwable ->
                    errorHandler.handle(throwable, viewState::showError)
                }
            )
            .bind()
    }

    // film actions
    fun getUmaId(): String =
        filmInfo?.id ?: ""

    // Each call also pushes a non-null profile id into downloadHelper; a null id leaves the helper
    // unchanged.
    fun getProfileId(): String? {
        return credentialHolder.profileID?.also {
            downloadHelper.setCurrentProfileId(it)
        }
    }

    // Updating

    fun updFreemiumLabel() {
        // Set freemium label

        if (!freemiumInteractor.haveFreemiumSubscription) {
            // The freemium label shows only without a freemium subscription, and freemiumInfo may
            // itself be null.
            viewState.setFreemium(freemiumInfo)
        } else {
            viewState.setFreemium(null)
        }
    }

    // Uses empty video and track ids when filmVideo is null, and trackingId as the film id, which
    // may be null; startShow uses getUmaId instead.
    fun getFilmPlaybackPrepareParams(filmInfo: FilmInfo): PlaybackPrepareParams {
        return PlaybackPrepareParams.UmaTrackRequiredAuth(
            videoId = filmVideo?.id ?: "",
            trackId = filmVideo?.trackId ?: "",
            title = filmInfo.title,
            imageUrl = filmInfo.imageUrl,
            type = PlaybackVideoType.Movie,
            ageRestriction = filmInfo.ageRestriction,
            filmId = filmInfo.trackingId
        )
    }

    // Builds a target only for a video that has an id and Movie type info; every other case
    // returns null, and likes stay hidden.
    fun createLikeTarget(video: FilmVideo?): LikesTarget? {
        val videoId = video?.id
        val movie = video?.typeInfo as? FilmTypeInfo.Movie
        return if (videoId != null && movie != null) {
            LikesTarget(
                videoId = videoId,
            )
        } else {
            null
        }
    }

    fun release() {
        // Forwards to downloadInteractor; this presenter does not call it itself.
        downloadInteractor.release()
    }
}
