/*
 * Decides whether a playback request may start, and if it may, fetches play access and hands
 * mapped playback parameters to the view. On first attach the presenter clears the view's overlays
 * and calls startPreparing, which checks three gates in order: authorization, then age restriction
 * with a config-driven confirm dialog, then a restriction check through checkCanPlay. Once every
 * gate passes, it shows loading and dispatches on the prepareParams subtype to
 * checkPlayAccessAndStartUmaPlayback, which subscribes to play access and calls startPlayback. Age
 * confirmation, error clicks and reinit rerun startPreparing with both of its check flags left
 * false.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.domain.usecase.AgeConfirmInteractor
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.mappers.AgeConfirmMapper
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureVodPlayback.R
import gpm.tnt_premier.featureVodPlayback.prepare.mappers.PlaybackParamsMapper
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.account.AgeConfirmModel
import gpm.tnt_premier.objects.player.ErrorRestriction
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@InjectViewState
class PreparePlaybackPresenter @Inject constructor(
    private val credentialHolder: CredentialHolder,
    private val playInteractor: IPlayInteractor,
    private val authInteractor: AuthInteractor,
    private val filmsInteractor: FilmsInteractor,
    private val configInteractor: ConfigInteractor,
    private val ageConfirmInteractor: AgeConfirmInteractor,
    private val newYearPromoInteractor: NewYearPromoInteractor,
    private val router: RouterWrapper,
    initialPrepareParams: PlaybackPrepareParams,
    private val errorHandler: ErrorHandler,
    private val ageConfirmMapper: AgeConfirmMapper,
    private val playbackParamsMapper: PlaybackParamsMapper,
    resourceManager: ResourceManager,
) : BasePresenter<PreparePlaybackView>(), ResourceManager by resourceManager {

    companion object {
        const val PAID_ACCESS = "PAID_ACCESS"
        /**
         * FILM and OTHER are the two values that type() returns.
         */
        val FILM = "film"
        val OTHER = "other"
    }

    /**
     * Set to true only after checkAuth has started the auth screen; checkAuth closes the view when
     * it is still false.
     */
    private var authFlow: Boolean = false
    private var prepareParams = initialPrepareParams
    private var videoId: String = ""
    /**
     * Read lazily, so configInteractor is asked once per presenter; a null config means the age
     * confirm dialog is never shown.
     */
    private val config: AppConfig? by lazy {
        configInteractor.configNullable
    }


    /**
     * Returns true when the user is authorized or the content is open to guests; otherwise it
     * tries to start auth and returns false, so startPreparing stops.
     */
    private fun checkAuth(isAvailableForGuest: Boolean): Boolean {
        if (!authInteractor.isUserAuthorized() && !isAvailableForGuest) {
            safe {
                // The credential holder is marked only when the request came from a video.
                if (prepareParams.fromVideo) {
                    credentialHolder.setAuthFromVideo(true)
                }
                when (prepareParams.type) {
                    is PlaybackVideoType.Movie -> {}
                    is PlaybackVideoType.Episode -> {}
                    else -> {}
                }
                newYearPromoInteractor.setShouldReactToAuthEvents(false)
                viewState.startAuth()
                authFlow = true
            }
            // If the block did not reach the authFlow assignment, the screen closes instead of
            // waiting for auth.
            if (!authFlow) {
                close()
            }
            return false
        }
        return true
    }

    /**
     * Hides the loader only once play access arrives, then maps the params together with that
     * access and the start offset; errors go to onError.
     */
    private fun checkPlayAccessAndStartUmaPlayback(umaId: String, trackTimeMs: Long) {
        playInteractor.getPlayAccess(umaId)
            .subscribe({ playAccess ->
                viewState.setLoading(false)
                viewState.startPlayback(
                    playbackParamsMapper.map(prepareParams, umaId, playAccess, trackTimeMs)
                )
            }, ::onError)
            .bind()
    }

    fun close() {
        viewState.close()
    }

    /**
     * Records the confirmed age, then prepares again with both checks off, so this pass cannot
     * show the dialog a second time.
     */
    fun onAgeConfirm(model: AgeConfirmModel) {
        viewState.hideAgeConfirm()
        ageConfirmInteractor.onAgeConfirmed(model.age)
        startPreparing()
    }

    fun onAgeDecline(model: AgeConfirmModel) {
        close()
    }

    fun onErrorClick() {
        startPreparing()
    }

    /**
     * The auth check is skipped for UmaTrack and UmaTrackRequiredAuth params, while the age check
     * always runs on first attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.apply {
            hideAgeConfirm()
            setLoading(false)
            hideMessageAction()
            hideError()
        }
        startPreparing(
            checkAuthorization = prepareParams !is PlaybackPrepareParams.UmaTrack && prepareParams !is PlaybackPrepareParams.UmaTrackRequiredAuth,
            checkAgeRestriction = true,
        )
    }

    /**
     * This action is offered for restriction errors, so it opens settings and leaves the playback
     * screen.
     */
    fun onMessageActionClick(messageAction: MessageActionModel) {
        router.navigateTo(FeatureScreen.SettingsFeatureScreen)
        close()
    }

    fun reinit() {
        startPreparing()
    }

    fun setVideoId(videoId: String) {
        this.videoId = videoId
    }

    /**
     * Both flags default to false, so reruns from confirm, error click or reinit skip the auth and
     * age gates.
     */
    fun startPreparing(
        checkAuthorization: Boolean = false,
        checkAgeRestriction: Boolean = false,
    ) {
        if (checkAuthorization) {
            // Guests may play Video params or any Trailer type; for example, Uma params with a
            // Trailer type pass without sign-in.
            val isAvailableForGuest = prepareParams.let { param ->
                param is PlaybackPrepareParams.Video || param.type == PlaybackVideoType.Trailer
            }
            if (!checkAuth(isAvailableForGuest = isAvailableForGuest)) {
                return
            }
        }
        if (checkAgeRestriction) {
            val ageRestriction = prepareParams.ageRestriction
            // Uma params can opt out through isNeedCheckAgeRestriction; every other params type
            // falls back to true and is checked.
            if (ageRestriction != null &&
                ((prepareParams as? PlaybackPrepareParams.Uma)?.isNeedCheckAgeRestriction ?: true) &&
                ageConfirmInteractor.shouldConfirmAge(ageRestriction)
            ) {
                val ageConfirm = config?.ageConfirm
                // A null askFromAge counts as 0. With askFromAge 16, a restriction of 18 shows the
                // dialog and returns, while a restriction of 12 goes on toward playback.
                if (ageConfirm != null && ageRestriction >= (ageConfirm.askFromAge ?: 0)) {
                    viewState.showAgeConfirm(
                        ageConfirmMapper.map(
                            appAgeConfirm = ageConfirm,
                            startId = ageRestriction
                        )
                    )
                    return
                }
            }
        }

        // Download params skip checkCanPlay. An ErrorRestriction stops loading, shows its message
        // with a settings action and sets canPlay to false.
        val canPlay = if (prepareParams !is PlaybackPrepareParams.Download) {
            try {
                playInteractor.checkCanPlay()
                true
            } catch (restrictionError: ErrorRestriction) {
                viewState.apply {
                    setLoading(false)
                    showMessageAction(
                        MessageActionModel(
                            message = errorHandler.handleWithMessage(restrictionError),
                            messageAction = getString(R.string.error_restriction_action_settings),
                        )
                    )
                }
                false
            }
        } else true

        if (!canPlay) return
        viewState.hideError()
        viewState.setLoading(true)
        // Only UmaTrack resumes from params.timeMs; the other subtypes that start playback begin
        // at 0 ms.
        when (val params = prepareParams) {
            is PlaybackPrepareParams.Uma -> {
                checkPlayAccessAndStartUmaPlayback(params.umaId, trackTimeMs = 0L)
            }
            is PlaybackPrepareParams.History -> {
                print("")
            }
            is PlaybackPrepareParams.Video -> {
                // Play access is requested only after getVideoInfo succeeds, and that call's
                // result is not used.
                filmsInteractor.getVideoInfo(params.umaVideoId)
                    .subscribe({
                        checkPlayAccessAndStartUmaPlayback(params.umaVideoId, trackTimeMs = 0L)
                    }, ::onError)
                    .bind()
            }
            is PlaybackPrepareParams.UmaTrack -> {
                checkPlayAccessAndStartUmaPlayback(params.umaId, trackTimeMs = params.timeMs)
            }
            is PlaybackPrepareParams.UmaTrackRequiredAuth -> {
                checkPlayAccessAndStartUmaPlayback(params.umaId, trackTimeMs = 0L)
            }
        }
    }

    /**
     * Movie types map to FILM and all other types map to OTHER.
     */
    fun type(): String = if (prepareParams.type is PlaybackVideoType.Movie) FILM else OTHER
}
