/*
 * Drives video playback for a detail screen. setUp stores the video and its start time, then asks
 * the play interactor for access. On success it passes start parameters, plus itself as the
 * net-interrupt listener, to the Listener; on failure it shows an error state. A load requested
 * while the view is detached is postponed by a flag and runs when isViewAttached becomes true.
 * Error buttons and age-confirm dialog clicks come back here by tag, and all Rx subscriptions
 * share one DisposableHolder that setUp and destroy clear.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers

import android.content.Context
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.common.rx.DisposableHolder
import gpm.tnt_premier.common.rx.bind
import gpm.tnt_premier.common.util.NetInterruptListener
import one.premier.features.handheld.domain.entity.error.ErrorPayment
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.usecase.AgeConfirmInteractor
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.mappers.AgeConfirmMapper
import gpm.tnt_premier.featureVideoDetail.main.mappers.VideoPlayerErrorMapper
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.UmaPlaybackStartParams
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.ProcessingState
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlayerController @Inject constructor(
    authInteractor: AuthInteractor,
    private val playInteractor: IPlayInteractor,
    private val paymentSubscriptionInteractor: PaymentSubscriptionInteractor,
    private val ageConfirmInteractor: AgeConfirmInteractor,
    private val configInteractor: ConfigInteractor,
    private val router: RouterWrapper,
    private val credentialHolder: CredentialHolder,
    @LocalRouter private val localRouter: RouterWrapper,
    private val errorHandler: ErrorHandler,
    ageConfirmMapper: AgeConfirmMapper,
    private val playerErrorMapper: VideoPlayerErrorMapper,
    private val newYearPromoInteractor: NewYearPromoInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val subscriptionsInteractor: SubscriptionsInteractor,
    private val resourceManager: ResourceManager,
) : NetInterruptListener {

    /**
     * Read lazily on first use; every later access returns that same cached value.
     */
    private val config: AppConfig by lazy { configInteractor.config }

    // Attaching the view runs a load that was postponed while it was detached
    var isViewAttached = false
        set(value) {
            // The field is assigned before the reload so that loadData's attached check passes.
            field = value
            if (value && shouldReloadOnNextAttach) {
                // After a subscription or promo request the reload waits ACCESS_DELAY_MS (7000
                // ms); otherwise it loads at once.
                if (subscriptionRequested) {
                    loadDataWithDelay()
                } else {
                    loadData()
                }
            }
        }

    /**
     * Set when loadData runs while detached, and cleared once a load actually proceeds.
     */
    private var shouldReloadOnNextAttach = false

    val interruptListener: NetInterruptListener = this

    private val disposableHolder = DisposableHolder()

    private var videoData: VideoData? = null
    /**
     * Last paid-access error, kept for the "subscription" error button and reset to null at the
     * start of each load.
     */
    private var subscriptionError: Throwable? = null
    /**
     * Limits promo navigation to once per controller instance.
     */
    private var wasBannerShowed: Boolean = false
    /**
     * When true, the next attach-triggered reload is delayed; doFinally clears it after the
     * delayed load, or when that load is disposed.
     */
    private var subscriptionRequested: Boolean = false

    var listener: Listener? = null
    var context: Context? = null

    /**
     * Disposing first drops the previous payment listener and request. timeMs is written into the
     * passed VideoData object itself.
     */
    fun setUp(data: VideoData, timeMs: Long) {
        disposableHolder.dispose()
        videoData = data
        videoData!!.timeMs = timeMs

        // Each payment status emission retries access through loadData.
        paymentSubscriptionInteractor.subscriptionPaymentStatusListener
            .subscribe({
                loadData()
            }, {
                errorHandler.handle(it)
            })
            .bind(disposableHolder)
        loadData()
    }

    fun destroy() {
        disposableHolder.dispose()
    }

    private fun loadData() {
        if (!isViewAttached) {
            shouldReloadOnNextAttach = true
            return
        }
        shouldReloadOnNextAttach = false
        subscriptionError = null
        // With no video set, the flags are still cleared but no progress is shown.
        val videoData = videoData ?: return
        listener?.setPlayerState(ProcessingState.Progress)
        // A null id is requested as an empty string.
        val id = videoData.video.id ?: ""
        playInteractor.getPlayAccess(videoId = id)
            .subscribe({ playAccess ->
                listener?.startUmaPlayer(
                    UmaPlaybackStartParams(id, playAccess, videoData.timeMs),
                    interruptListener
                )
            }, { error ->
                if (error is ErrorPayment.ErrorPaidAccess) {
                    // Paid-access failures go to the subscription error path; any other failure
                    // shows its message, or an empty one if the message is null.
                    setPlayerError(error)
                } else {
                    setPlayerError(error.message.orEmpty())
                }
            }).bind(disposableHolder)
    }

    /**
     * Progress is shown immediately and loadData runs on the UI scheduler after the timer. Because
     * the timer is bound to disposableHolder, setUp or destroy cancels it.
     */
    private fun loadDataWithDelay() {
        listener?.setPlayerState(ProcessingState.Progress)
        Completable.timer(ACCESS_DELAY_MS, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.ui)
            .doFinally { subscriptionRequested = false }
            .subscribe { loadData() }
            .bind(disposableHolder)
    }

    /**
     * The stored position becomes the start time of the next load; 0 is ignored and keeps the
     * previous time.
     */
    override fun netInterrupt(position: Long) {
        if (position != 0L) {
            videoData?.timeMs = position
        }
    }

    override fun netResume() {
        listener?.setPlayerState(ProcessingState.None)
    }

    override fun setWideFullScreen() {
        listener?.setWideFullScreen()
    }

    /**
     * Dispatches on the action tag, and unknown tags do nothing. "subscription" marks the next
     * reattach reload as delayed and hands any stored paid-access error to the product handler
     * with the screen() label. "age" and "error" retry, and "auth" sets flags before running the
     * optional callback.
     */
    fun onErrorClick(action: ProcessingState.Error.Action, subscribeAction: (() -> Unit)? = null) {
        when (action.tag) {
            "subscription" -> {
                subscriptionRequested = true
                subscriptionError?.let { error: Throwable ->
                    errorHandler.handleProduct(
                        screen(), error, isMultiProfileWipeNeeded = true
                    )
                }
            }
            "age" -> {
                loadData()
            }
            "error" -> {
                loadData()
            }
            "auth" -> {
                credentialHolder.authFromVideo = true
                newYearPromoInteractor.shouldReactToAuthEvents = false
                credentialHolder.authFromVideo = true
                subscribeAction?.invoke()
            }
            "restricted" -> {
                router.navigateTo(FeatureScreen.SettingsFeatureScreen)
            }
        }
    }

    /**
     * For "ageConfirm", transitData reaches the interactor only if it is an Int, then access is
     * reloaded. Returns true when handled and false for any other tag.
     */
    fun onClickPositiveInfoDialog(tag: String, transitData: Any?): Boolean {
        when (tag) {
            "ageConfirm" -> {
                localRouter.closeDialog(tag)
                (transitData as? Int)?.let { ageConfirmInteractor.onAgeConfirmed(it) }
                loadData()
                return true
            }
        }
        return false
    }

    /**
     * Declining shows an age-restriction error tagged "age", whose button retries loading through
     * onErrorClick.
     */
    fun onClickNegativeInfoDialog(tag: String, transitData: Any?): Boolean {
        when (tag) {
            "ageConfirm" -> {
                localRouter.closeDialog(tag)
                val ageRestrictedError = playerErrorMapper.mapAgeRestrictionError(config, "age")
                setPlayerError(ageRestrictedError)
                return true
            }
        }
        return false
    }

    /**
     * For example, "series" gives "episode", and "show" or "movie" gives "tv_show". Any other
     * name, or no video, gives "UNKNOWN".
     */
    fun screen() : String {
        return when (videoData?.film?.type?.name) {
            "series" -> "episode"
            "show",
            "movie" -> "tv_show"
            else -> "UNKNOWN"
        }
    }

    /**
     * Stores the error so the "subscription" button can use it. The promo screen opens only when
     * promo is enabled, the profile is main and no banner was shown yet; subscriptionRequested
     * then delays the next reattach reload.
     */
    private fun setPlayerError(paidAccessError: ErrorPayment.ErrorPaidAccess) {
        subscriptionError = paidAccessError
        val subscriptionError =
           playerErrorMapper.mapSubscriptionError(config, "subscription", paidAccessError.description)
        setPlayerError(subscriptionError)

        if (newYearPromoInteractor.isPromoEnabled() &&
            newYearPromoInteractor.checkIsMainProfile() && !wasBannerShowed) {
            wasBannerShowed = true
            subscriptionRequested = true
            router.navigateTo(FeatureScreen.NewYearPromoScreen())
        }
    }

    /**
     * Tagged "error", so its button retries through onErrorClick.
     */
    private fun setPlayerError(message: String) {
        val error = playerErrorMapper.mapError(message, "error")
        setPlayerError(error)
    }

    private fun setPlayerError(error: ProcessingState.Error) {
        listener?.setPlayerState(error)
    }

    /**
     * Implemented by the host view; every call is skipped while listener is null.
     */
    interface Listener {
        fun setPlayerState(state: ProcessingState)
        fun setWideFullScreen()
        fun startUmaPlayer(params: UmaPlaybackStartParams, netInterruptListener: NetInterruptListener)
    }

    companion object {
        const val ACCESS_DELAY_MS = 7000L

        val logger: AbstractLog = Logger.createLogger("RootPresenter")
    }
}
