/*
 * Bundles many short suspend bodies behind one suspend function object: a constructor fixes an id
 * plus a target and an argument, and invoke casts those two values to the types the chosen branch
 * expects before doing its work. Most branches emit one value into a flow, collect a flow into a
 * helper collector, or register listeners and wait for a producer to close. Three longer bodies
 * live in private helpers. The object holds no mutable state, so each call depends only on its
 * constructor values and the receiver given to invoke. Callers must pair each id with matching
 * target and argument types, since a mismatch fails at the cast.
 */
package valvovia

import android.content.Context
import android.content.Intent
import android.os.ProfilingManager
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.activity.`PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
import androidx.activity.positionInWindow
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.toMillis
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.SessionCommand
import androidx.paging.PageFetcherSnapshot
import androidx.paging.SimpleProducerScope
import androidx.privacysandbox.ads.adservices.signals.UpdateSignalsRequest
import com.google.gson.stream.MalformedJsonException
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import one.premier.base.common.IAction
import one.premier.base.singleflight.SingleFlight
import one.premier.core.auth.impl.data.RefreshTokenRepositoryImpl
import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.map
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PreparePaymentDataMiddleware
import one.premier.feature.showcases.ui.mobile.rows.updateFirstVisibleState
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerStore
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogStore
import one.premier.features.player.collectShutterVisibility
import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.model.RenritecPremierShutterViewModel
import one.premier.features.player.model.RenritecRewindViewModel
import one.premier.features.player.presentation.PlayerActivityResultEventBus
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.TariffChangeViewModel
import retrofit2.HttpException
import ru.welsavia.channelone.tv1player.api.OrbitInfoProvider
import ru.welsavia.channelone.tv1player.api.TimezoneApi
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin
import ru.renritec.player.mediasession.session.createSessionIdArgs
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.impls.notifications.RemoteNotificationBitmapPreloader
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesDragDirection
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesState
import ru.valvoro.ctc_android_adsdk.PlayerLayerView

// Several coroutine bodies share this class; id selects the one to run.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ClipboardPasteCoroutine private constructor(
    private val id: Int,
    private val index: Int,
    private val target: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Any? {

    // The completion continuation is accepted by every constructor but not used.
    constructor(index: Int, state: LazyListState, visibleState: MutableState<*>, completion: Continuation<*>?) :
        this(26, index, state, visibleState)

    /**
     * Sets index to 0 and target to null, so this form fits branches that read only argument and
     * receiver, such as 1, 16 and 18; a branch that casts target receives null here.
     */
    constructor(id: Int, argument: Any?, completion: Continuation<*>?) : this(id, 0, null, argument)

    /**
     * Index stays 0 in this form; branch 26 compares index with the list state, so it needs the
     * constructor that takes index.
     */
    constructor(target: Any?, argument: Any?, completion: Continuation<*>?, id: Int) : this(id, 0, target, argument)

    /**
     * receiver is read only by branches 4, 16 and 18, which treat it as a producer or coroutine
     * scope; every other branch ignores it. Branches with nothing to return give Unit explicitly
     * so each call yields a value.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (id) {
            // Forwards the action into the store's notification flow; this call suspends for as
            // long as emit does.
            0 -> {
                (target as OnboardingDialogStore).mutableNotifies.emit(argument as IAction)
                Unit
            }
            1 -> requestOrbit()
            // Collects the snapshot's channel j as a flow and hands each element to a
            // PageEventCollector bound to the producer scope in argument; a flow from
            // consumeAsFlow can be collected only once.
            2 -> {
                (target as PageFetcherSnapshot<*, *>).j.consumeAsFlow()
                    .collect(PageEventCollector(argument as SimpleProducerScope<*>, 1))
                Unit
            }
            3 -> {
                (target as PageFetcherSnapshot<*, *>).d.collect(FlowCollectorDispatcher(argument as Channel<*>, 5))
                Unit
            }
            // Streams the view's window position. When the view is already attached, one position
            // is sent at once and the scroll and layout listeners are added; the attach-state
            // listener, which receives both other listeners, is added in every case.
            4 -> {
                val producerScope = receiver as ProducerScope<Any?>
                val view = argument as View
                val layoutChangeListener = LayoutChangeListener(producerScope, 2)
                val scrollChangedListener = ScrollChangedListener(producerScope, view)
                val attachStateChangeListener =
                    `PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`(
                        producerScope, view, scrollChangedListener, layoutChangeListener
                    )
                if (view.isAttachedToWindow) {
                    // trySend does not suspend; if the channel cannot take the value, the value is
                    // dropped instead of blocking listener registration.
                    producerScope.trySend(positionInWindow(view))
                    view.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
                    view.addOnLayoutChangeListener(layoutChangeListener)
                }
                view.addOnAttachStateChangeListener(attachStateChangeListener)
                // Suspends until the producer is closed or cancelled, then hands the view and all
                // three listeners to ListenerCleanup.
                producerScope.awaitClose(
                    ListenerCleanup(10, view, scrollChangedListener, layoutChangeListener, attachStateChangeListener)
                )
                Unit
            }
            5 -> {
                // A null classifier skips the block and yields null, so callers of this branch
                // must accept a null result.
                val textClassifier = target as TextClassifier?
                if (textClassifier != null) {
                    (argument as suspend (TextClassifier) -> Any?)(textClassifier)
                } else {
                    null
                }
            }
            6 -> {
                (target as PlayerActivityResultEventBus).resultEvents.emit(argument as Intent)
                Unit
            }
            7 -> {
                collectShutterVisibility(
                    target as FullscreenPlayerUiEventsListener,
                    argument as RenritecPremierShutterViewModel
                )
                Unit
            }
            // Returns what collect returns instead of Unit; collection lasts until the flow
            // completes or the coroutine is cancelled.
            8 -> (target as RenritecRewindViewModel).viewState.collect(RewindStateCollector(argument as MutableState<*>))
            9 -> {
                (target as PlayerEventsSourceImpl).eventsFlow.emit(argument as PlayerSourceEvents)
                Unit
            }
            // Never returns normally; the helper loops until its coroutine is cancelled.
            10 -> trackPlayTime()
            11 -> (target as MediaSessionPlayerServicePlugin).receiveCommand(argument as SessionCommand)
            12 -> {
                (target as PlayerSurfaceSwipeGesturesState).verticalDragDirectionChangeFlow
                    .emit(argument as PlayerSurfaceSwipeGesturesDragDirection)
                Unit
            }
            13 -> {
                // target is a session id string, turned into command arguments before being sent
                // as PLAYING_SESSION_CHANGE_COMMAND.
                val sessionArgs = createSessionIdArgs(target as String)
                (argument as MediaSessionPlayer).sendCommand("PLAYING_SESSION_CHANGE_COMMAND", sessionArgs)
                Unit
            }
            14 -> (target as PreparePaymentDataMiddleware).fetchSubscription(argument as Shop)
            15 -> {
                val profileScreenViewModel = target as ProfileScreenViewModel
                // collectLatest cancels the updater still running for an older config when a new
                // one arrives, so only the newest config is applied with the string from argument.
                profileScreenViewModel.configProvider().profileConfigState()
                    .collectLatest(ProfileConfigUpdater(profileScreenViewModel, argument as String, null))
                Unit
            }
            16 -> {
                val producerScope = receiver as ProducerScope<Any?>
                val resultConsumer = ProfilingResultConsumer(producerScope)
                // Results reach the consumer on the executor, which feeds the producer scope;
                // awaitClose keeps the registration until collection stops, then
                // CompletionRunnable gets the manager and the consumer.
                val profilingManager = (argument as Context).getSystemService(ProfilingManager::class.java)
                profilingManager.registerForAllProfilingResults(TaskExecutor(3), resultConsumer)
                producerScope.awaitClose(CompletionRunnable(18, profilingManager, resultConsumer))
                Unit
            }
            17 -> {
                (target as ProtectedSignalsHolder).signalsManager!!.updateSignals(argument as UpdateSignalsRequest)
                Unit
            }
            18 -> runRecomposer(receiver as CoroutineScope)
            19 -> {
                val repository = target as RefreshTokenRepositoryImpl
                // The request object runs through the repository's api call handler; the resulting
                // ApiCallResult is then mapped by RefreshTokenMapper and returned as is.
                val result = repository.apiCallHandler.invoke(
                    RefreshTokenRequest(repository, argument as String, null, 22)
                )
                (result as ApiCallResult<Any?>).map(RefreshTokenMapper(repository, 22))
            }
            20 -> {
                val preloader = target as RemoteNotificationBitmapPreloader
                // Waits the preloader's timeout before removal, so cancelling this coroutine
                // during the delay leaves the content in place.
                delay(preloader.clearBitmapTimeoutMs)
                preloader.cancelAndRemove(argument as PlayerDownloadContent)
                Unit
            }
            21 -> {
                (target as TariffChangeViewModel).viewEffects
                    .collect(TariffChangeCollector(argument as SubscriptionsViewModel))
                Unit
            }
            22 -> {
                (target as InteractionSource).interactions
                    .collect(FlowCollectorDispatcher(argument as Function0<*>, 13))
                Unit
            }
            // Differs from branch 22 only in the argument type and in the selector passed to
            // FlowCollectorDispatcher.
            23 -> {
                (target as InteractionSource).interactions
                    .collect(FlowCollectorDispatcher(argument as MutableIntState, 14))
                Unit
            }
            24 -> {
                (target as Clipboard).setClipEntry((argument as AnnotatedString).toClipEntry())
                Unit
            }
            25 -> {
                // The function in target runs once before collection starts, so its effect
                // precedes every notification handled; the result of collect is returned.
                val bannerCommunicationPagerStore = argument as BannerCommunicationPagerStore
                (target as Function0<*>).invoke()
                bannerCommunicationPagerStore.notifies.collect(NotifyCollector(bannerCommunicationPagerStore))
            }
            26 -> {
                // The flag becomes true exactly when the item at index is the first visible one;
                // for example index 3 with firstVisibleItemIndex 3 gives true, and with 4 gives
                // false.
                updateFirstVisibleState(
                    argument as MutableState<Boolean>,
                    index == (target as LazyListState).firstVisibleItemIndex
                )
                Unit
            }
            27 -> (target as SingleFlight).run(argument as suspend () -> Any?)
            // The drag runs to completion at user-input priority first; only then is the callback
            // read from the state in argument and called with 0.0f, so whichever callback the
            // state holds at that moment is used.
            28 -> {
                (target as DraggableState).drag(MutatePriority.UserInput, SwitchSuspendLambda2(2, 19, null))
                (argument as State<(Float) -> Any?>).value.invoke(0.0f)
                Unit
            }
            else -> {
                // Any id not matched above lands here. With snackbar data present it waits the
                // duration's length in milliseconds, which depends on whether an action label
                // exists and on the accessibility manager, then dismisses; null data returns Unit
                // at once.
                val snackbarData = target as SnackbarData?
                if (snackbarData != null) {
                    val millis = snackbarData.visuals.duration.toMillis(
                        snackbarData.visuals.actionLabel != null,
                        argument as AccessibilityManager?
                    )
                    // If the coroutine is cancelled during this wait, dismiss is never called.
                    delay(millis)
                    snackbarData.dismiss()
                }
                Unit
            }
        }
    }

    // Resolves the orbit from the partner configuration or the timezone API, falling back to default stream data.
    private suspend fun requestOrbit(): Any? {
        val orbitInfoProvider = argument as OrbitInfoProvider
        // orbitConfigured needs region changes disabled in the partner app and a valid orbit
        // configuration, while timezoneSelected needs them enabled and a client-selected timezone,
        // so at most one of the two is true.
        val orbitConfigured = !orbitInfoProvider.configuration.abilityToChangeTargetRegionInPartnerApp &&
            orbitInfoProvider.isOrbitConfigurationValid()
        val timezoneSelected = orbitInfoProvider.configuration.abilityToChangeTargetRegionInPartnerApp &&
            orbitInfoProvider.configuration.clientSelectedTimezone != null
        // Without a valid fixed configuration the timezone API is skipped: a selected timezone
        // picks the first orbit that lists it, otherwise default stream data is sent.
        if (!orbitConfigured) {
            if (timezoneSelected) {
                val orbit = orbitInfoProvider.configuration.orbits.firstOrNull {
                    // timezoneSelected has already required this timezone to be non-null.
                    it.timezones.contains(orbitInfoProvider.configuration.clientSelectedTimezone!!)
                }
                // orbit is null when no orbit lists the timezone, and it is passed on as is.
                return orbitInfoProvider.sendOrbit(orbit)
            }
            return orbitInfoProvider.sendDefaultStreamData()
        }
        val timezoneApi = orbitInfoProvider.retrofit.create(TimezoneApi::class.java)
        // A missing API URL falls back to default stream data before any request is made.
        val url = orbitInfoProvider.configuration.timezoneApiUrl ?: return orbitInfoProvider.sendDefaultStreamData()
        try {
            // A null result falls back to default data; otherwise findCurrentOrbit chooses from
            // the result only when hasData reports data.
            val result = timezoneApi.getTimezone(url).result ?: return orbitInfoProvider.sendDefaultStreamData()
            return if (result.hasData()) {
                orbitInfoProvider.sendOrbit(orbitInfoProvider.findCurrentOrbit(result))
            } else {
                orbitInfoProvider.sendDefaultStreamData()
            }
        } catch (e: HttpException) {
            Loggi.w("TIMEZONE_API_ERROR response is not valid", url)
            orbitInfoProvider.secondaryApiErrorListener.onRequestHttpErrorCode(
                e.code(), url, HttpRequestException(e.code())
            )
            return orbitInfoProvider.sendDefaultStreamData()
        } catch (e: Exception) {
            if (e is MalformedJsonException) {
                Loggi.e("TIMEZONE_API_ERROR data parse error", e)
                orbitInfoProvider.secondaryApiErrorListener.onParseResponseError(url, e)
            }
            return orbitInfoProvider.sendDefaultStreamData()
        }
    }

    // Reports the play time every 100 ms and keeps only the track points that are still pending.
    private suspend fun trackPlayTime(): Any? {
        val player = argument as ExoPlayer
        val playerLayerView = target as PlayerLayerView
        while (true) {
            // ExoPlayer positions are in milliseconds and are converted to seconds; for example a
            // contentPosition of 12500 gives 12.5.
            playerLayerView.listener?.playerPlayTimeDidChange(
                playerLayerView,
                player.contentPosition / 1000.0,
                player.contentDuration / 1000.0
            )
            // A handler stays only while its process call returns true for the current second. The
            // position is read again here, so it can differ slightly from the value just reported.
            playerLayerView.pointsHandlers = playerLayerView.pointsHandlers.filter {
                it.process(player.contentPosition / 1000.0)
            }
            playerLayerView.updateStatus()
            // One update per 100 ms; cancellation of the coroutine takes effect at this delay.
            delay(100L)
        }
    }

    /**
     * Creates a recomposer on the scope's context and starts its job in a child coroutine. It then
     * runs the block from argument with the scope and recomposer, closes the recomposer and waits
     * for it before returning the block's result.
     */
    private suspend fun runRecomposer(scope: CoroutineScope): Any? {
        val recomposer = Recomposer(scope.coroutineContext)
        scope.launch(block = RecomposerJob(18, recomposer, null))
        val result = (argument as suspend (CoroutineScope, Recomposer) -> Any?)(scope, recomposer)
        // close comes before join because join waits for the recomposer to finish, which follows
        // the close request.
        recomposer.close()
        recomposer.join()
        return result
    }
}
