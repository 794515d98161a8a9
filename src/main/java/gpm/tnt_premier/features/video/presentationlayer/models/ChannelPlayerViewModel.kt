/*
 * Decides whether a video or channel may play, then produces either a player entity on the state
 * stream or a target on the navigation stream for the UI to act on. A request goes from playVideo,
 * with an optional page-info request first, into requestPlayAccess. That step checks the cached
 * video, network permission and play access, including auth and subscription. Age and PIN checks
 * come next, then startPlayback and launchPlayer, which fetches the player off the main thread.
 * currentVideoData, currentPlayerEntity, lastPlaybackEvent and continuePlayShown are shared across
 * these steps, and both streams are SingleLiveEvent values posted with postValue so coroutines on
 * the IO dispatcher can write to them.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.misc.SingleLiveEvent
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.providers.value
import gpm.tnt_premier.features.account.businesslayer.managers.resolveDefaultSubscriptionProductId
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.objects.InnerPlaybackEvent
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.PlayerEntity
import gpm.tnt_premier.objects.PostAuthScreen
import gpm.tnt_premier.objects.video.PlayAccess
import gpm.tnt_premier.objects.video.PlayAccessProductInfo
import gpm.tnt_premier.objects.video.VideoData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import one.premier.base.errors.models.RestrictionError
import one.premier.features.carwarning.DriveWarningProvider
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import one.premier.video.businesslayer.usecases.GetPlayerPathUseCase

import org.koin.java.KoinJavaComponent

/**
 * checkPage decides whether playVideo requests page info for the content card before asking for
 * play access.
 */
class ChannelPlayerViewModel(
    private var checkPage: Boolean,
) : ViewModel() {

    /**
     * The no-argument constructor turns the page check on; use PlayerViewModelFactory to create an
     * instance with it turned off.
     */
    constructor() : this(checkPage = true)

    /**
     * Results of the access checks that need the UI rather than a player; Payment always carries a
     * non-null productId, falling back to an empty string when none can be resolved.
     */
    sealed class NavigationTarget {
        data object Finish : NavigationTarget()
        data class SubscriptionDialog(val productId: String?) : NavigationTarget()
        data object Settings : NavigationTarget()
        class Payment(val productId: String) : NavigationTarget()
        class Subscription(
            val productId: String? = null,
            val productInfo: PlayAccessProductInfo? = null
        ) : NavigationTarget()
        class Auth(
            val productInfo: PlayAccessProductInfo? = null,
            val productId: String? = null,
        ) : NavigationTarget()
        data object ContinuePlay : NavigationTarget()
        data object RequestPin : NavigationTarget()
        data object CreatePin : NavigationTarget()
        data object ChangeProfile : NavigationTarget()
    }

    class PlayerViewModelFactory(private val checkPage: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChannelPlayerViewModel(checkPage) as T
    }

    companion object {
        /**
         * Compared against PlayAccess.type in resolveSubscriptionNavigation to detect a
         * paid-access refusal.
         */
        @Deprecated("Использовать PlayAccess.paidAccess")
        const val PAID_ACCESS = "PAID_ACCESS"
    }

    /**
     * Koin dependencies are lazy and are resolved on the first .value access, not at construction.
     */
    private val videoManager: Lazy<VideoManager> = KoinJavaComponent.getKoin().inject()

    private val accountManager: Lazy<AccountManager> = KoinJavaComponent.getKoin().inject()

    private val subscriptionStore: Lazy<SubscriptionStore> = KoinJavaComponent.getKoin().inject()

    private val contentAccessManager: Lazy<ContentAccessManager> = KoinJavaComponent.getKoin().inject()

    private val logger: DummyLog = Logger.createLogger("PlayerViewModel")

    /**
     * The video last accepted by requestPlayAccess; a later request with an equal VideoData is
     * short-circuited, so it must be cleared (reload or retry) to force a fresh access check.
     */
    private var currentVideoData: VideoData? = null

    private val driveWarningProvider: Lazy<DriveWarningProvider> = KoinJavaComponent.getKoin().inject()

    /**
     * Set only after getPlayer succeeds and cleared when a new video starts, so a repeated request
     * for the same video can repost it without fetching again.
     */
    private var currentPlayerEntity: PlayerEntity? = null

    private val credentialHolder: Lazy<CredentialHolder> = KoinJavaComponent.getKoin().inject()

    private val stateLiveData = SingleLiveEvent<States<PlayerEntity>>()

    private val navigationLiveData = SingleLiveEvent<NavigationTarget>()

    /**
     * Set from outside; NavigationPlaybackEvent changes how retry behaves, and DisableAd forces
     * the access check and enables the Payment branch.
     */
    var lastPlaybackEvent: InnerPlaybackEvent? = null

    private val pagesRequester: Lazy<IPagesRequester> = KoinJavaComponent.getKoin().inject()

    /**
     * Keeps the ContinuePlay prompt to at most one per ViewModel instance; nothing shown here
     * resets it.
     */
    private var continuePlayShown = false

    fun state(): LiveData<States<PlayerEntity>> = stateLiveData

    fun navigation(): LiveData<NavigationTarget> = navigationLiveData

    fun observePostAuthScreen(): Flow<PostAuthScreen> = accountManager.value.postAuthScreenEvent

    /**
     * Returns null when the app config or its value has not been loaded.
     */
    fun needSubscription(): AppConfig.NeedSubscription? = accountManager.value.appConfig().value?.value()?.needSubscription

    fun getVideoData(): VideoData? = currentVideoData

    fun updateVideoData(videoData: VideoData?) {
        this.currentVideoData = videoData
    }

    fun getCanWatchByAge(): Boolean = contentAccessManager.value.canWatchByAge(currentVideoData?.ageRestriction)

    fun pending() {
        stateLiveData.postValue(Pending())
    }

    fun setPending() {
        stateLiveData.postValue(Pending())
    }

    fun playVideo(
        videoData: VideoData?,
        reload: Boolean = false,
        shouldShowSubscription: Boolean = false,
    ) {
        val f = { requestPlayAccess(videoData, reload, shouldShowSubscription) }

        if (!checkPage) {
            f()
            return
        }

        val path = GetPlayerPathUseCase().execute(videoData)
        if (path == null) {
            f()
            return
        }

        setPending()
        // Pending is posted before the page request; if that request fails, postFailure posts Fail
        // and the access request never runs.
        pagesRequester.value.requestPageInfo(Screen.ContentCard(path).path, viewModelScope, true, { f() }, ::postFailure)
    }

    /**
     * Skips both the page check and the reload, going straight to the access request.
     */
    fun playVideoWithoutSettingsUpdate(
        videoData: VideoData?,
    ) = requestPlayAccess(videoData, false, false)

    fun isChildProfile() : Boolean = accountManager.value.isChildProfile()

    /**
     * For NavigationPlaybackEvent, the stored video is replayed without clearing it, so
     * requestPlayAccess hits its equality short-circuit and reposts the cached entity if there is
     * one. Otherwise the stored video is cleared first, forcing the full access flow again.
     */
    fun retry(
        videoData: VideoData? = null,
        shouldShowSubscription: Boolean = false,
    ) = if (lastPlaybackEvent is InnerPlaybackEvent.NavigationPlaybackEvent) {
        playVideo(
            videoData = getVideoData(),
            reload = false,
            shouldShowSubscription = false
        )
    } else {
        val vd = videoData ?: getVideoData()
        updateVideoData(null)
        playVideo(vd, shouldShowSubscription = shouldShowSubscription)
    }

    fun canPlayOnMobile(): Boolean = videoManager.value.checkPlayOnMobile()

    private fun requestPlayAccess(
        videoData: VideoData?,
        reload: Boolean,
        shouldShowSubscription: Boolean,
    ) {
        // Clearing here defeats the equality short-circuit below, so the same video is fetched
        // again.
        if (reload) {
            updateVideoData(null)
        }

        // If the entity is still loading, nothing is posted and the state stays as it was.
        if (videoData != null && getVideoData() == videoData) {
            currentPlayerEntity?.let {
                stateLiveData.postValue(Success(it))
            }
            return
        }

        val videoId = videoData?.filmVideoId
        // A missing or empty filmVideoId posts Fail(null).
        if (videoData == null || videoId.isNullOrEmpty()) {
            postFailure(null)
            return
        }

        // Stored before access is known, so a second call with the same data while loading returns
        // early instead of starting a parallel request.
        updateVideoData(videoData)
        currentPlayerEntity = null
        stateLiveData.postValue(Pending())

        // Trailers and downloaded videos skip play access, auth and age checks and launch the
        // player directly.
        val isTrailer = videoData.filmVideo?.typeInfo == FilmVideo.Type.TRAILER.code
        val isDownloaded = videoData.type == "DOWNLOAD"

        // Downloaded videos skip the mobile network check
        if (isDownloaded || videoManager.value.checkCanPlay()) {
            if (isTrailer || isDownloaded) {
                launchPlayer(isDownloaded, videoId, videoData.filmType, videoData.filmVideo)
            } else {
                // Access is checked in a callback; the granted path then moves to an IO coroutine
                // because the later checks are suspend functions.
                videoManager.value.playAccess(videoId) { result ->
                    result.onSuccess { access ->
                        viewModelScope.launch(Dispatchers.IO) {
                            // A false result means a navigation target has already been posted, so
                            // no state is posted and the state stays Pending.
                            isPlayAccessGranted(access, videoData.filmVideo?.type).onSuccess { isGranted ->
                                if (isGranted) {
                                    playVideoRestrictionNavigate(videoData, videoId)
                                }
                            }.onFailure { t ->
                                handleErrorPlayAccess(shouldShowSubscription, access.productId)
                                // Fail is posted only when handleErrorPlayAccess chose neither the
                                // subscription dialog nor ChangeProfile.
                                if (!shouldShowSubscription && !(isChildProfile() && !getCanWatchByAge())) {
                                    postFailure(t)
                                }
                            }
                        }
                    }.onFailure { t ->
                        postFailure(t)
                    }
                }
            }
        } else {
            postFailure(RestrictionError.PlayOnMobile())
        }
    }

    /**
     * Its conditions must stay in step with the check in requestPlayAccess that decides whether to
     * post Fail; otherwise the user could get both a navigation and an error, or neither.
     */
    private fun handleErrorPlayAccess(shouldShowSubscription: Boolean, productId: String?) {
        logger.message("checkPlayAccess[false]")
        // The subscription dialog takes priority over the profile check. If neither applies, the
        // caller posts the error as Fail.
        if (shouldShowSubscription) {
            navigationLiveData.postValue(NavigationTarget.SubscriptionDialog(productId))
        } else if (isChildProfile() && !getCanWatchByAge()) {
            navigationLiveData.postValue(NavigationTarget.ChangeProfile)
        }
    }

    /**
     * When age confirmation is needed, the restriction result picks PIN creation, PIN entry or a
     * profile change; only NoRestriction, or no check at all, starts playback. A failed
     * confirmation lookup posts Fail.
     */
    private suspend fun playVideoRestrictionNavigate(
        videoData: VideoData,
        videoId: String,
    ) {
        shouldCheckAgeRestriction()
            .onSuccess { shouldCheckByAge ->
                if (shouldCheckByAge) {
                    when (contentAccessManager.value.checkRestriction(videoData.ageRestriction)) {
                        ContentAccessManager.Restriction.PinIsNotSet -> navigationLiveData.postValue(NavigationTarget.CreatePin)
                        ContentAccessManager.Restriction.PinIsRequired -> navigationLiveData.postValue(NavigationTarget.RequestPin)
                        ContentAccessManager.Restriction.NotAdultProfile -> navigationLiveData.postValue(NavigationTarget.ChangeProfile)
                        ContentAccessManager.Restriction.NoRestriction -> startPlayback(videoData, videoId)
                    }
                } else {
                    startPlayback(videoData, videoId)
                }
            }
            .onFailure(::postFailure)
    }

    /**
     * runCatching turns exceptions from the subscription lookup into a failure, which
     * requestPlayAccess routes to handleErrorPlayAccess. Access is granted at once unless auth is
     * required or the last event was DisableAd.
     */
    private suspend fun isPlayAccessGranted(
        access: PlayAccess,
        playType: String?,
    ): Result<Boolean> = kotlin.runCatching {
        if (access.isAuthRequired || lastPlaybackEvent == InnerPlaybackEvent.DisableAd) {
            // A guest may proceed without logging in for a trailer, or when checkAuth is null or
            // false; for example, an episode with checkAuth null counts as a guest.
            val isGuest = playType == "TRAILER" || getVideoData()?.checkAuth != true

            if (credentialHolder.value.isAuthorized() || isGuest) {
                resolveSubscriptionNavigation(access)
            } else {
                // The user is not authorized and the video has checkAuth true, so login is
                // requested with the product details.
                navigationLiveData.postValue(NavigationTarget.Auth(access.productDetail, access.productId))
                false
            }
        } else {
            true
        }
    }

    private suspend fun resolveSubscriptionNavigation(
        access: PlayAccess,
    ): Boolean {
        // A paid-access error sends the user to the subscription screen, using the store's default
        // product when access has none.
        return if (access.error == true && access.type == PAID_ACCESS) {
            navigationLiveData.postValue(
                NavigationTarget.Subscription(
                    access.productId ?: subscriptionStore.value.resolveDefaultSubscriptionProductId(),
                    access.productDetail
                )
            )
            false
        } else if (lastPlaybackEvent == InnerPlaybackEvent.DisableAd && access.isPaidAccess != true) {
            navigationLiveData.postValue(
                NavigationTarget.Payment(access.productId ?: subscriptionStore.value.resolveDefaultSubscriptionProductId() ?: "")
            )
            false
        } else {
            true
        }
    }

    fun setDriveWarningLastDateShow(): Boolean = driveWarningProvider.value.setDrivingWarningLastDateShow()

    fun isDriveWarningNeedShow(): Boolean = driveWarningProvider.value.isWarningNeedShow()

    /**
     * A null error is allowed and is posted as Fail(null).
     */
    private fun postFailure(error: Throwable?) {
        error?.printStackTrace()
        stateLiveData.postValue(Fail(error))
    }

    /**
     * A video with no age restriction skips the confirmation lookup and counts as not needing a
     * check.
     */
    private suspend fun shouldCheckAgeRestriction(): Result<Boolean> {
        return getVideoData()?.ageRestriction?.let { ageRestriction ->
            videoManager.value.getShouldConfirmAge(ageRestriction)
        } ?: Result.success(false)
    }

    private fun startPlayback(
        videoData: VideoData,
        filmVideoId: String,
    ) {
        // For example, an authorized user, askContinuePlay true, not watched and viewProgressMs
        // 120000 on the first call posts ContinuePlay instead of launching; the next call launches
        // because the flag is now set.
        if (!continuePlayShown &&
            accountManager.value.isAuthorized() &&
            videoData.askContinuePlay &&
            videoData.isWatched() != true &&
            videoData.viewProgressMs > 0L
        ) {
            continuePlayShown = true
            navigationLiveData.postValue(NavigationTarget.ContinuePlay)
        } else {
            launchPlayer(false, filmVideoId, videoData.filmType, videoData.filmVideo)
        }
    }

    private fun launchPlayer(
        isDownloaded: Boolean,
        filmVideoId: String,
        filmType: String?,
        filmVideo: FilmVideo?,
    ) {
        // The entity is stored before Success is posted, so a repeated request for the same video
        // can reuse it.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                videoManager.value.getPlayer(filmVideoId, filmType, filmVideo, isDownloaded)
            }.onSuccess { playerEntity ->
                currentPlayerEntity = playerEntity
                stateLiveData.postValue(Success(playerEntity))
            }.onFailure(::postFailure)
        }
    }
}
