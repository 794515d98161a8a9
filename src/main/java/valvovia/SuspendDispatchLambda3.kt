/*
 * Implements one suspend function object whose behaviour is fixed by an integer type code given at
 * construction. invoke switches on that code and casts the stored target and argument, plus the
 * receiver supplied at call time, to whatever the chosen branch expects. The branches cover Room
 * transactions, server-sent-event forwarding, FAB elevation animation, web socket ping timeouts,
 * download and EPG work, flow emission, heartbeat statistics, image loading, JavaScript evaluation
 * and interaction-driven tooltips. The default branch builds another instance with code 28, so
 * collecting interactions and reacting to each one are split between two branches of the same
 * class.
 */
package valvovia

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.TooltipState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.paging.PagingData
import androidx.room.RoomDatabase
import androidx.room.util.`DBUtil__DBUtil_androidKt$performInTransactionSuspending$3$invokeSuspend$$inlined$internalPerform$1`
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.slidingpanelayout.widget.`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$collect$1`
import androidx.slidingpanelayout.widget.`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$mapNotNull$1`
import androidx.window.layout.WindowLayoutInfo
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.dorsaren.core.webview.JavaScriptBridge
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApiRepository
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadNetworkInteractor
import gpm.tnt_premier.features.video.presentationlayer.models.bookmarks.FavouritesBookmarkViewModel
import gpm.tnt_premier.handheld.presentationlayer.fragments.FavoriteListFragment
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.sse.ServerSentEvent
import io.ktor.websocket.CloseReason
import io.ktor.websocket.DefaultWebSocketSessionImpl
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import one.premier.base.common.IAction
import one.premier.feature.in_app_review.impl.InAppReviewFeatureImpl
import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.DownloadDeviceSettingsViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.timings.processor.TimingsCancellationException
import one.premier.features.player.statanalytics.handheld.handlers.HeartbeatStatHandler
import one.premier.features.specialoffer.presentation.fail.FailDialogStore
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewState
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.EpgResponse
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus

/**
 * Suspend block shared by several call sites; [type] selects the body that runs.
 */
class SuspendDispatchLambda3 private constructor(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?,
    private val number: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves target null and number zero, so it fits branches that read only argument and
     * receiver, such as 1, 4, 11, 12, 15, 16, 22, 23 and 28.
     */
    constructor(type: Int, argument: Any?) : this(type, null, argument, 0)

    /**
     * Takes target first and type last, unlike the private constructor, and sets number to zero.
     */
    constructor(target: Any?, argument: Any?, type: Int) : this(type, target, argument, 0)

    /**
     * Pins the type at 26, so invoke stores count under key in the feature's counters; for example
     * (feature, "k", 3) leads to counters["k"] = 3.
     */
    constructor(feature: InAppReviewFeatureImpl, key: String, count: Int) : this(26, feature, key, count)

    /**
     * Casts to parameterized types such as ProducerScope<ServerSentEvent> or PagingData<Any> check
     * only the raw class, so element-type mismatches appear later rather than at the cast. Casts
     * to plain classes throw ClassCastException at once when a type code is paired with the wrong
     * objects.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Most branches return Unit. Branches 7, 20, 24 and 25 return the result of their call,
        // and branch 0 returns what useConnection yields. Any code not listed, negative ones
        // included, reaches the else branch.
        return when (type) {
            0 -> {
                val database = target as RoomDatabase
                // The function stored in argument becomes the body run on a connection of the
                // database held in target. The same database is passed to both useConnection and
                // the helper.
                database.useConnection(
                    false,
                    `DBUtil__DBUtil_androidKt$performInTransactionSuspending$3$invokeSuspend$$inlined$internalPerform$1`(
                        true,
                        false,
                        database,
                        null,
                        argument as Function1<*, *>,
                    ),
                )
            }
            1 -> {
                val session = argument as DefaultClientSSESession
                val producer = receiver as ProducerScope<ServerSentEvent>
                // Reads events until parseEvent returns null, which ends the branch. send suspends
                // while the producer's channel cannot take more, so a slow consumer holds back
                // further parsing.
                while (true) {
                    val event = session.parseEvent(session.b) ?: break
                    // comment and retry events are forwarded only when the session asks for them
                    if ((!session.isCommentsEvent(event) || session.e) && (!session.isRetryEvent(event) || session.f)) {
                        producer.send(event)
                    }
                }
                Unit
            }
            2 -> {
                // All four fields are assigned first and snapElevation is called last, so the snap
                // happens only after the animator holds the complete new set.
                val animator = target as FabElevationAnimator
                val elevation = argument as FabElevationValues
                val defaultElevation = elevation.defaultElevation
                val pressedElevation = elevation.pressedElevation
                val hoveredElevation = elevation.hoveredElevation
                val focusedElevation = elevation.focusedElevation
                animator.defaultElevation = defaultElevation
                animator.pressedElevation = pressedElevation
                animator.hoveredElevation = hoveredElevation
                animator.focusedElevation = focusedElevation
                animator.snapElevation()
                Unit
            }
            // Hands a single interaction to the animator. Types 17 and 18 do the same pair of
            // steps for the Material3 animator class.
            3 -> {
                (target as FabElevationAnimator).animateElevation(argument as Interaction)
                Unit
            }
            4 -> {
                // The receiver is the close reason supplied by the caller. It is passed to the
                // session together with an IOException whose message names a ping timeout.
                val reason = receiver as CloseReason
                (argument as DefaultWebSocketSessionImpl).b(reason, IOException("Ping timeout"))
                Unit
            }
            5 -> {
                // target supplies the delay in milliseconds and is read at each call, so different
                // invocations can wait different amounts. After the delay, the value moves toward
                // 1.0 in 900 ms tweens, reversing each cycle. Because the spec repeats forever,
                // animateTo does not return and the branch ends only when its coroutine is
                // cancelled.
                delay((target as () -> Long).invoke())
                val spec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween(900), RepeatMode.Reverse)
                (argument as Animatable<Float, AnimationVector1D>).animateTo(1.0f, spec)
                Unit
            }
            6 -> {
                val viewModel = target as DownloadDeviceSettingsViewModel
                // deviceRemoved is set and the list is refreshed only when removal reports true.
                // On false, the view model is left untouched.
                val removed = viewModel.downloadFeature.removeDownloadDevice(argument as String)
                if (removed) {
                    viewModel.deviceRemoved = true
                    viewModel.updateDeviceList()
                }
                Unit
            }
            7 -> {
                // Returns the repository call's result directly instead of Unit.
                val repository: DownloadsApiRepository = (target as DownloadNetworkInteractor).apiRepository
                repository.disallowDeviceDownload(argument as String)
            }
            8 -> {
                // Jumps to the first item only when the list in target is empty. A non-empty list
                // keeps its scroll position.
                if ((target as List<*>).isEmpty()) {
                    (argument as LazyListState).scrollToItem(0)
                }
                Unit
            }
            9 -> {
                val viewModel = target as DownloadsListViewModel
                // collect suspends as long as the created flow keeps emitting. Every value goes to
                // a DispatchCollector built with the same view model and code 26.
                viewModel.downloadUiStateItemsListFactory
                    .create(argument as DownloadListType)
                    .collect(DispatchCollector(viewModel, 26))
                Unit
            }
            10 -> {
                // Film and video are taken from the item and passed to startDownload as separate
                // arguments.
                val item = argument as DownloadItem
                val film: Film = item.film
                val video: FilmVideo = item.video
                (target as DownloadFeature).startDownload(film, video)
                Unit
            }
            11 -> {
                val provider = argument as EpgProvider
                // An empty config URL skips all loading. Otherwise one response is fetched,
                // applied with refreshEpgData, and then handed to startAsyncRefreshEpgDataLoop.
                if (provider.config.url.length == 0) {
                    Unit
                } else {
                    val response: EpgResponse = provider.getEpgResponseData()
                    provider.refreshEpgData(response)
                    provider.startAsyncRefreshEpgDataLoop(response)
                    Unit
                }
            }
            12 -> {
                val provider = argument as EpgProvider
                val scope = receiver as CoroutineScope
                // Repeats until the receiver scope is no longer active. Each pass waits
                // epgApiRequestRepeatSec before fetching, so even the first fetch comes one period
                // after the branch starts. Cancellation during delay ends the branch with a
                // CancellationException rather than through the loop check.
                while (scope.isActive) {
                    delay(provider.config.epgApiRequestRepeatSec)
                    provider.startAsyncRefreshEpgDataLoop(provider.getEpgResponseData())
                }
                Unit
            }
            // Types 13 and 14 both publish the argument on a flow owned by target and return only
            // once emit returns.
            13 -> {
                (target as EventBus).events.emit(argument as Event)
                Unit
            }
            14 -> {
                (target as FailDialogStore).actions.emit(argument as IAction)
                Unit
            }
            15 -> {
                val fragment = argument as FavoriteListFragment
                val pagingData = receiver as PagingData<Any>
                // Impression tracking runs before the new paging data is submitted and is skipped
                // when the fragment has no helper. The branch finishes only when the suspending
                // submitData call returns.
                val helper: SectionImpressionHelper? = fragment.impressionHelper
                helper?.trackItems()
                fragment.cardGroupAdapter.submitData(pagingData)
                Unit
            }
            16 -> {
                val viewModel = argument as FavouritesBookmarkViewModel
                val store: SubscriptionStore = viewModel.subscriptionStore
                // Stores a one-time snapshot of the subscription check on the view model. It is
                // recomputed only when this branch runs again.
                viewModel.hasPremierSubscription = store.hasAnyPremierSubscription()
                Unit
            }
            17 -> {
                // Follows the same sequence as type 2, but reads the four values from a
                // FloatingActionButtonElevation object and writes them to the Material3 animator.
                val elevation = argument as FloatingActionButtonElevation
                val animator = target as Material3FabElevationAnimator
                val defaultElevation = elevation.a
                val pressedElevation = elevation.b
                val hoveredElevation = elevation.d
                val focusedElevation = elevation.c
                animator.defaultElevation = defaultElevation
                animator.pressedElevation = pressedElevation
                animator.hoveredElevation = hoveredElevation
                animator.focusedElevation = focusedElevation
                animator.snapElevation()
                Unit
            }
            18 -> {
                (target as Material3FabElevationAnimator).animateElevation(argument as Interaction)
                Unit
            }
            19 -> {
                val observer = target as FoldingFeatureObserver
                // Layout updates for the activity in argument pass through a helper bound to the
                // observer, and distinctUntilChanged drops repeated equal values. The remaining
                // values go to a collector tied to the same observer, and collect suspends for as
                // long as the layout flow keeps running.
                val layoutInfo: Flow<WindowLayoutInfo> = observer.a.windowLayoutInfo(argument as Activity)
                `FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$mapNotNull$1`(layoutInfo, observer)
                    .distinctUntilChanged()
                    .collect(`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$collect$1`(observer))
                Unit
            }
            // Suspends while the loader handles the font and returns whatever awaitLoad yields.
            20 -> (target as PlatformFontLoader).awaitLoad(argument as Font)
            21 -> {
                val handler = target as HeartbeatStatHandler
                // When timing is cancelled, the last value carried by the exception is sent as a
                // heartbeat with the flag true. Stored parameters are cleared only after that
                // send.
                val lastValue: Stat = (argument as TimingsCancellationException).lastValue
                handler.sendHeartbeat(lastValue, true)
                handler.parametersStorage.clear()
                Unit
            }
            22 -> {
                val handler = argument as HeartbeatStatHandler
                val stat = receiver as Stat
                // Handles each stat in a fixed order: close the current interval, send a heartbeat
                // with the flag false, clear parameters, then open the next interval. Because
                // clearing comes before sendIntervalStarted, the new interval starts with empty
                // storage.
                handler.sendIntervalFinished()
                handler.sendHeartbeat(stat, false)
                handler.parametersStorage.clear()
                handler.sendIntervalStarted()
                Unit
            }
            23 -> {
                val collector = receiver as FlowCollector<HelpMenuViewState>
                // Converts the view model's current screen state once and emits it to the
                // receiving collector. Later state changes are not emitted by this branch.
                val state: HelpMenuViewState = (argument as HelpMenuViewModel).screenState.convert()
                collector.emit(state)
                Unit
            }
            // Types 24 and 25 do the same work with the coil3 and coil image loader APIs, and each
            // returns the execute result instead of Unit.
            24 -> (target as ImageLoader).execute(argument as ImageRequest)
            25 -> (target as coil.ImageLoader).execute(argument as coil.request.ImageRequest)
            // Overwrites any count already stored for the key. number is non-zero only when the
            // InAppReviewFeatureImpl constructor was used.
            26 -> {
                (target as InAppReviewFeatureImpl).counters[argument as String] = number
                Unit
            }
            27 -> {
                val bridge = target as JavaScriptBridge
                val script = argument as String
                // Suspends until the continuation is resumed, which is left to
                // ContinuationValueCallback; if that never happens, the branch stays suspended.
                // The script's result is discarded and Unit is returned.
                suspendCoroutine<String?> { continuation ->
                    bridge.webView.evaluateJavascript(script, ContinuationValueCallback(continuation))
                }
                Unit
            }
            28 -> {
                val interaction = receiver as Interaction
                val tooltipState = argument as TooltipState
                // Press, drag start and hover enter show the tooltip with user-input priority,
                // while release, drag stop and hover exit dismiss it. Any other interaction, such
                // as PressInteraction.Cancel, changes nothing.
                if (interaction is PressInteraction.Press || interaction is DragInteraction.Start ||
                    interaction is HoverInteraction.Enter
                ) {
                    tooltipState.show(MutatePriority.UserInput)
                } else if (interaction is PressInteraction.Release || interaction is DragInteraction.Stop ||
                    interaction is HoverInteraction.Exit
                ) {
                    tooltipState.dismiss()
                }
                Unit
            }
            else -> {
                // collectLatest cancels the code-28 handler still running for an earlier
                // interaction when a newer one arrives. So a handler suspended in show is
                // abandoned once a release or exit follows.
                val interactions = (target as MutableInteractionSource).interactions
                interactions.collectLatest(
                    SuspendDispatchLambda3(28, argument as TooltipState) as suspend (Interaction) -> Unit,
                )
                Unit
            }
        }
    }
}
