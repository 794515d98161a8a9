/*
 * Decides whether a player that is still initializing may start playback, and otherwise which
 * error to report. consume checks the state and the car-driving warning, then either goes straight
 * to the access check or first requests page info for the video's player path. Main or adult
 * profiles load the current user's pin settings before the check; other profiles skip that step.
 * loadPlayAccess fetches play access on the shared scope and tests authorization, subscription and
 * age restriction. It reports the outcome through the dispatcher as HandleError or InitPlayer.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.lifecycle.LifecycleOwner
import gpm.tnt_premier.feature.analytics.events.content.RequestPinEvent
import gpm.tnt_premier.legacy.IAgeConfirmInteractor
import gpm.tnt_premier.legacy.IAuthProxy
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.objects.account.AgeConfirmModel
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.video.VideoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.flux.IDispatcher
import one.premier.base.injector.Injector
import one.premier.features.carwarning.DriveWarningProvider
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.errors.AvailabilityPlayerError
import one.premier.features.player.data.errors.IllegalState
import one.premier.features.player.data.errors.PlayerError
import one.premier.features.player.data.errors.RequestError
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.utils.isAuthorizationRequired
import one.premier.video.businesslayer.usecases.GetPlayerPathUseCase

/**
 * Outcomes leave only as actions sent to dispatcher. The scope carries the play access coroutine
 * and the page request.
 */
internal class PreparePlayerDataDelegate(
    private val dispatcher: IDispatcher<PlayerAction>,
    private val scope: CoroutineScope,
) : AbstractPlayerActionDelegate<PlayerState, Feature.PreparePlayerData>() {

    /**
     * Each collaborator is resolved through Injector on first access, so none is looked up until
     * consume or a callback reaches it.
     */
    private val ageConfirmInteractor: IAgeConfirmInteractor by lazy { Injector.inject(null, IAgeConfirmInteractor::class.java) }
    private val authProxy: IAuthProxy by lazy { Injector.inject(null, IAuthProxy::class.java) }
    private val contentAccessManager: ContentAccessManager by lazy { Injector.inject(null, ContentAccessManager::class.java) }
    private val driveWarningProvider: DriveWarningProvider by lazy { Injector.inject(null, DriveWarningProvider::class.java) }
    private val playInteractor: IPlayInteractor by lazy { Injector.inject(null, IPlayInteractor::class.java) }
    private val getPlayerPathUseCase: GetPlayerPathUseCase by lazy { Injector.inject(null, GetPlayerPathUseCase::class.java) }
    private val pagesRequester: IPagesRequester by lazy { Injector.inject(null, IPagesRequester::class.java) }

    /**
     * Every page request failure becomes RequestPageFailed; the throwable is not passed on.
     */
    private fun handlePageError(throwable: Throwable) {
        dispatcher.dispatch(Feature.HandleError(RequestError.RequestPageFailed))
    }

    /**
     * Used as the callback for the pin settings request, so access is loaded only once those
     * settings have been fetched.
     */
    private fun resumeLoadPlayAccess(owner: LifecycleOwner, data: VideoData) {
        loadPlayAccess(owner, data)
    }

    /**
     * Runs after page info arrives and takes the same profile-based branch as the direct route in
     * consume.
     */
    private fun onPageInfoLoaded(owner: LifecycleOwner, data: VideoData, page: PageObject) {
        if (contentAccessManager.isMainOrAdult()) {
            contentAccessManager.getCurrentUserPinSettings { resumeLoadPlayAccess(owner, data) }
        } else {
            loadPlayAccess(owner, data)
        }
    }

    /**
     * Null means the video has no age restriction, which makes findAvailabilityError skip the age
     * check.
     */
    private suspend fun getAgeConfirmModel(data: VideoData): Result<AgeConfirmModel>? {
        val ageRestriction = data.ageRestriction ?: return null

        return ageConfirmInteractor.getAgeConfirmModel(ageRestriction.toInt())
    }

    /**
     * A null filmVideoId dispatches IllegalState without launching anything.
     */
    private fun loadPlayAccess(owner: LifecycleOwner, data: VideoData) {
        val id = data.filmVideoId
        if (id != null) {
            scope.launch {
                // On success one error is chosen below. A failed result is caught after also and
                // becomes RequestPlayAccessFailed.
                val access = playInteractor.getPlayAccess(id).also {
                    it
                        .onSuccess { access ->

                            val availabilityError = if (data.isAuthorizationRequired(access, authProxy)) {
                                // Carries the access product details and film type alongside the
                                // video data.
                                AvailabilityPlayerError.AuthRequired(
                                    videoData = data,
                                    productInfo = access.productDetail,
                                    productId = access.productId,
                                    filmType = data.filmType,
                                )
                            } else {
                                null
                            }
                            // All three conditions must hold: error == true (null counts as
                            // false), type exactly "PAID_ACCESS", and isAuthRequired.
                            val subscriptionError = if (access.error == true && access.type == "PAID_ACCESS" && access.isAuthRequired) {
                                AvailabilityPlayerError.SubscriptionRequired(
                                    productId = access.productId,
                                    productInfo = access.productDetail,
                                    filmInfo = data,
                                )
                            } else {
                                null
                            }
                            // The age check always runs, since it may send an analytics event
                            val ageError = findAvailabilityError(data)
                            // Priority is auth, then subscription, then age. If auth and PIN
                            // checks both fail, AuthRequired is dispatched, yet RequestPinEvent
                            // has already been sent.
                            val error = availabilityError ?: subscriptionError ?: ageError
                            if (error != null) {
                                dispatcher.dispatch(Feature.HandleError(error))
                            } else {
                                dispatcher.dispatch(Feature.InitPlayer(owner))
                            }
                        }
                }
                // exceptionOrNull is non-null only for a failed result, so this never fires after
                // the success branch dispatched.
                if (access.exceptionOrNull() != null) {
                    dispatcher.dispatch(Feature.HandleError(RequestError.RequestPlayAccessFailed))
                }

            }
        } else {
            dispatcher.dispatch(Feature.HandleError(IllegalState("Video id must be not null")))
        }
    }

    /**
     * Returns null when there is no age restriction, or when the age confirm model failed to load,
     * since getOrNull turns a failure into null.
     */
    private suspend fun findAvailabilityError(data: VideoData): PlayerError? {
        val ageConfirmModel = getAgeConfirmModel(data)?.getOrNull()

        val ageRestriction = data.ageRestriction
        return if (ageRestriction != null && ageConfirmModel != null) {
            // The when covers the four Restriction cases and maps each one either to null or to an
            // availability error.
            when (contentAccessManager.checkRestriction(age = ageRestriction)) {
                ContentAccessManager.Restriction.NoRestriction -> null

                // The analytics event is sent before the error is built, so it fires even when
                // another error wins.
                ContentAccessManager.Restriction.PinIsRequired -> {
                    RequestPinEvent(
                        data.filmVideoId,
                        data.contentId
                    ).send()
                    // Null content or film ids become empty strings in the error.
                    AvailabilityPlayerError.RequestPinRequired(
                        contentId = data.contentId ?: "",
                        filmId = data.filmVideoId ?: ""
                    )
                }

                ContentAccessManager.Restriction.NotAdultProfile -> AvailabilityPlayerError.ContentUnavailable

                ContentAccessManager.Restriction.PinIsNotSet -> AvailabilityPlayerError.CreatePinRequired

            }
        } else {
            null
        }
    }

    /**
     * Any state other than Initing drops the action without dispatching.
     */
    override fun consume(actualState: () -> PlayerState, action: Feature.PreparePlayerData) {
        val playerState = actualState()
        if (playerState !is PlayerState.Initing) {
            return
        }

        val videoData = playerState.videoData
        val videoId = videoData.filmVideoId
        // The warning applies only when the player is adapted for a car and the provider says the
        // warning is due.
        val needWarning = playerState.isAdaptationForCar && driveWarningProvider.isWarningNeedShow
        val entryScreen = playerState.entryScreen
        if (videoId == null) {
            dispatcher.dispatch(Feature.HandleError(IllegalState("Video id must be not null")))
        } else if (needWarning) {
            dispatcher.dispatch(Feature.HandleError(AvailabilityPlayerError.DriveWarningRequired))
            // Records the show time after dispatching, so the provider can decide when the warning
            // is next due.
            driveWarningProvider.setDrivingWarningLastDateShow()
        } else {
            val owner = action.lifecycleOwner
            val fromContentDetails = entryScreen == EntryScreen.ContentDetails

            // An entry from content details, or a null or empty path, skips the page request.
            val page = getPlayerPathUseCase.execute(data = videoData)
            if (fromContentDetails || page.isNullOrEmpty()) {
                if (contentAccessManager.isMainOrAdult()) {
                    contentAccessManager.getCurrentUserPinSettings { resumeLoadPlayAccess(owner, videoData) }
                } else {
                    loadPlayAccess(owner, videoData)
                }
            } else {
                val path = Screen.ContentCard(page).path
                // Success continues in onPageInfoLoaded; failure goes to handlePageError.
                pagesRequester.requestPageInfo(path, scope, true, { onPageInfoLoaded(owner, videoData, it) }, ::handlePageError)
            }

        }
    }

}
