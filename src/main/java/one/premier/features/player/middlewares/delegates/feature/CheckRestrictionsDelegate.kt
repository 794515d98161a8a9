/*
 * Runs the access and restriction checks for the current video when a Feature.CheckRestrictions
 * action arrives, then either reports a requirements error or lets playback start. consume takes
 * one snapshot of PlayerState. Unless the entry screen is ContentDetails or no content card path
 * is resolved, it first awaits requestPageInfo. It then launches a coroutine on the injected scope
 * that fetches PlayAccess and picks a single PlayerRequirementsError, checking authorization,
 * adult-profile unavailability, subscription and PIN in that order. handleRequirementsPlayerError
 * turns the result into dispatcher actions: the error, a drive warning, promo onboarding or media
 * session initialisation.
 */
package one.premier.features.player.middlewares.delegates.feature

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.feature.analytics.events.content.RequestPinEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.legacy.IAgeConfirmInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.objects.video.PlayAccess
import gpm.tnt_premier.uikit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.manager.toast.ToastManager
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.carwarning.DriveWarningProvider
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.errors.PlayerRequestError
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.PlayerConfig
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaType
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.utils.createSubscriptionRequiredError
import one.premier.features.player.utils.isAuthorizationRequired
import one.premier.video.businesslayer.usecases.GetPlayerPathUseCase
import org.koin.java.KoinJavaComponent

/**
 * Middleware для проверки доступа и ограничений воспроизведения.
 *
 * Проверяет такие ограничения, как возрастные ограничения, пин-код и подписки.
 */
class CheckRestrictionsDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<Feature.CheckRestrictions>(dispatcher) {

    /**
     * Each dependency is a Koin lazy delegate on the global container, so it is resolved on first
     * access inside a check, not when the delegate is constructed.
     */
    private val ageConfirmInteractor: IAgeConfirmInteractor by KoinJavaComponent.getKoin().inject()
    private val contentAccessManager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
    private val driveWarningProvider: DriveWarningProvider by KoinJavaComponent.getKoin().inject()
    private val playInteractor: IPlayInteractor by KoinJavaComponent.getKoin().inject()
    private val playerPathUseCase: GetPlayerPathUseCase by KoinJavaComponent.getKoin().inject()
    private val pagesRequester: IPagesRequester by KoinJavaComponent.getKoin().inject()
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()
    private val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()
    private val toastManager: ToastManager by KoinJavaComponent.getKoin().inject()
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Both null guards below dispatch an error and return before any request is made. Later steps
     * reuse this single state snapshot, except the success branch, which calls actualState() again
     * because it runs after the asynchronous work.
     */
    override fun consume(actualState: () -> PlayerState, action: Feature.CheckRestrictions) {
        val state = actualState.invoke()

        val playbackModel = state.playbackModel ?: return dispatchError("Feature.PreparePlayerData action is illegal in state=$state")
        val videoId = playbackModel.currentVideoInfo.videoId ?: return dispatchError("Video id must be not null")
        val playerConfig = state.playerConfig

        val shouldShowSubscription = action.shouldShowSubscription
        val isAuthorizedJustNow = action.isAuthorizedJustNow
        val skipPinCodeFlow = action.skipPinCodeFlow
        val isDetailsScreen = playerConfig.entryScreen == EntryScreen.ContentDetails

        // A null or empty path becomes null: for example, an execute result of "" takes the branch
        // that runs the check immediately, without a page request.
        val contentCardPath = playerPathUseCase.execute(playbackModel.toGetPlayerPathVideoData()).takeIf { it.isNullOrEmpty() == false }

        // Проверки доступа к контенту; запускаются сразу либо после получения данных страницы
        val pinRestrictionCheck: () -> Unit = {
            scope.launch(exceptionHandler) {
                // Everything from here runs in the launched coroutine, so a throw from any suspend
                // step ends it through exceptionHandler instead of dispatching a result.
                val playAccess = getPlayAccess(videoId, playbackModel)
                val error = findRequirementsError(
                    playAccess,
                    playbackModel,
                    skipPinCodeFlow,
                    isAuthorizedJustNow,
                    shouldShowSubscription,
                )
                handleRequirementsPlayerError(error, playerConfig) {
                    // The requirements error is cleared first; promo onboarding goes before the
                    // media session player.
                    dispatcher.dispatch(UpdateAction.RequirementsError(null))
                    val promoVideoOnboardingParams = actualState().promoVideoOnboardingParams
                    if (promoVideoOnboardingParams != null) {
                        dispatcher.dispatch(Feature.PromoVideoAction.LoadPromoVideo(promoVideoOnboardingParams))
                    } else {
                        dispatcher.dispatch(Feature.InitMediaSessionPlayer())
                    }
                }
            }
        }

        // If the page request fails, only handleNetworkError with RequestPageFailed runs; the
        // restriction check never starts for this action.
        if (isDetailsScreen || contentCardPath == null) {
            pinRestrictionCheck.invoke()
        } else {
            requestPageInfo(
                pagesRequester,
                Screen.ContentCard(contentCardPath).path,
                scope,
                true,
                { pinRestrictionCheck.invoke() },
                { throwable -> handleNetworkError(throwable, PlayerRequestError.RequestPageFailed) },
            )
        }
    }

    /**
     * Возвращает доступ к воспроизведению; для скачанного контента запрос не выполняется.
     */
    private suspend fun getPlayAccess(videoId: String, playbackModel: PlaybackModel): PlayAccess {
        // Downloaded content gets a locally built PlayAccess, so playInteractor is not called and
        // offline playback needs no network for this step.
        if (playbackModel.contentInfo.mediaType == MediaType.DOWNLOAD) {
            return PlayAccess(false)
        }
        // A failed request throws inside the launched coroutine; the exceptionHandler given to
        // launch reports it, and no HandleRequirementsError is dispatched then.
        return playInteractor.getPlayAccess(videoId).getOrThrow()
    }

    /**
     * Ищет первое нарушенное требование: авторизация, недоступность контента, подписка, пин-код.
     */
    private suspend fun findRequirementsError(
        playAccess: PlayAccess,
        playbackModel: PlaybackModel,
        skipPinCodeFlow: Boolean,
        isAuthorizedJustNow: Boolean,
        shouldShowSubscription: Boolean,
    ): PlayerRequirementsError? {
        // Authorization is checked first and returns at once, so PIN and subscription checks,
        // including the RequestPinEvent analytics, are skipped for users who must log in.
        val authError = if (isAuthorizationRequired(playbackModel, playAccess, credentialHolder.isAuthorized)) {
            PlayerRequirementsError.AuthRequired(
                playbackModel,
                productInfo = playAccess.productDetail,
                productId = playAccess.productId,
            )
        } else {
            null
        }
        if (authError != null) {
            return authError
        }

        // A missing productId is passed on as an empty string, and ContentUnavailable then carries
        // that empty id.
        val pinError = checkPinRestriction(playbackModel, playAccess.productId ?: "", skipPinCodeFlow)
        // Only ContentUnavailable ends the search here. CreatePinRequired and RequestPinRequired
        // are held back, so that a subscription error found next takes priority. For example, if a
        // PIN is required and paid access is also required, the subscription error is returned.
        // Any RequestPinEvent has already been sent by then.
        val unavailable = pinError as? PlayerRequirementsError.ContentUnavailable
        if (unavailable != null) {
            return unavailable
        }

        val subscriptionError = checkSubscriptionRestriction(
            playAccess,
            playbackModel,
            shouldShowSubscription,
            isAuthorizedJustNow,
        )
        return subscriptionError ?: pinError
    }

    /**
     * Проверяет ограничение PIN-кода для контента с возрастным ограничением.
     */
    private suspend fun checkPinRestriction(
        playbackModel: PlaybackModel,
        productId: String,
        skipPinCodeFlow: Boolean,
    ): PlayerRequirementsError? {
        // A failed age-confirm lookup throws here and ends the coroutine with no dispatch.
        val shouldConfirmAge = getShouldConfirmAge(playbackModel).getOrThrow()
        if (shouldConfirmAge) {
            when (contentAccessManager.checkRestriction(playbackModel.contentInfo.ageRestriction, skipPinCodeFlow)) {
                // For a trailer this branch does not return, so execution falls through to return
                // null and playback is not blocked.
                ContentAccessManager.Restriction.PinIsNotSet -> {
                    val required = PlayerRequirementsError.CreatePinRequired
                    if (playbackModel.isNotTrailer()) {
                        return required
                    }
                }
                ContentAccessManager.Restriction.PinIsRequired -> {
                    if (playbackModel.isNotTrailer()) {
                        // Only the analytics event depends on isNotTrailer. RequestPinRequired is
                        // returned in both cases, with null ids replaced by empty strings.
                        RequestPinEvent(
                            playbackModel.currentVideoInfo.videoId,
                            playbackModel.contentInfo.contentId,
                        ).send()
                    }
                    return PlayerRequirementsError.RequestPinRequired(
                        playbackModel.contentInfo.contentId ?: "",
                        playbackModel.currentVideoInfo.videoId ?: "",
                    )
                }
                ContentAccessManager.Restriction.NotAdultProfile -> {
                    return PlayerRequirementsError.ContentUnavailable(productId)
                }
                ContentAccessManager.Restriction.NoRestriction -> Unit
            }
        }
        return null
    }

    /**
     * Определяет, нужно ли подтверждение возраста; для трейлеров не требуется.
     */
    private suspend fun getShouldConfirmAge(playbackModel: PlaybackModel): Result<Boolean> {
        var ageRestriction = playbackModel.contentInfo.ageRestriction
        // A typeInfo of exactly "trailer" drops the restriction, so the next check is skipped and
        // the method returns success(false) without calling ageConfirmInteractor.
        if (playbackModel.currentVideoInfo.typeInfo == "trailer") {
            ageRestriction = null
        }
        if (ageRestriction != null) {
            return ageConfirmInteractor.getShouldConfirmAge(ageRestriction)
        }
        return Result.success(false)
    }

    /**
     * Проверяет ограничения подписки и возвращает ошибку, если доступ ограничен.
     */
    private suspend fun checkSubscriptionRestriction(
        playAccess: PlayAccess,
        playbackModel: PlaybackModel,
        shouldShowSubscription: Boolean,
        isAuthorizedJustNow: Boolean,
    ): PlayerRequirementsError? {
        // All three conditions must hold. error is compared with true, so a null error counts as
        // no error, and type must equal "PAID_ACCESS" exactly.
        val isPaidAccessRequired = playAccess.error == true && playAccess.type == "PAID_ACCESS" && playAccess.isAuthRequired
        // The premier subscription is checked only right after authorization. For example, if
        // isAuthorizedJustNow is true and there is no premier subscription, a subscription error
        // is built even when PlayAccess reports no error.
        val hasNoPremierSubscription = if (isAuthorizedJustNow) {
            !subscriptionStore.hasAnyPremierSubscription()
        } else {
            false
        }

        if (isPaidAccessRequired || hasNoPremierSubscription) {
            return createSubscriptionRequiredError(
                accountManager,
                contentAccessManager,
                playAccess.productId,
                playAccess.productDetail,
                playbackModel,
                playbackModel.contentInfo.ageRestriction,
                isAuthorizedJustNow,
                hasNoPremierSubscription,
            )
        }
        // Past this point, a subscription error is never produced. shouldShowSubscription can only
        // trigger a toast when some subscription already exists, and the method returns null
        // either way, so playback continues.
        if (!shouldShowSubscription) {
            return null
        }
        if (subscriptionStore.hasAnySubscription()) {
            toastManager.show(R.string.payment_subscription_has_subscription)
        }
        return null
    }

    /**
     * Передаёт найденную ошибку требований, показывает предупреждение для водителя или продолжает воспроизведение.
     */
    private fun handleRequirementsPlayerError(
        error: PlayerRequirementsError?,
        playerConfig: PlayerConfig,
        onSuccess: () -> Unit,
    ) {
        // When an error is found, the car drive warning is not considered and onSuccess does not
        // run.
        if (error != null) {
            dispatcher.dispatch(Feature.HandleRequirementsError(error))
            return
        }
        // The drive warning is considered only when no requirements error was found. It replaces
        // the InitMediaSessionPlayer dispatch for this call.
        if (playerConfig.isAdaptationForCar && driveWarningProvider.isWarningNeedShow()) {
            dispatcher.dispatch(Feature.HandleRequirementsError(PlayerRequirementsError.DriveWarningRequired))
            // The show date is recorded only after the warning has been dispatched. Playback stays
            // stopped for this call, and onSuccess does not run.
            driveWarningProvider.setDrivingWarningLastDateShow()
            return
        }
        onSuccess.invoke()
    }

}
