/*
 * Runs one suspend operation picked by an integer id, casting an untyped receiver and argument to
 * the types that branch expects. Most branches either emit or send one value into a flow or
 * channel held by the receiver, or pass a request to the receiver's ad-selection manager. The
 * others call private helpers that collect flows, wait for frames, poll a popup's position, or
 * delay before focus work. The id, receiver and argument are fixed at construction, so every call
 * to run() takes the same branch and returns that branch's result.
 */
package valvovia

import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.window.PopupLayout
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionFromOutcomesConfig
import androidx.privacysandbox.ads.adservices.adselection.GetAdSelectionDataRequest
import androidx.privacysandbox.ads.adservices.adselection.PersistAdSelectionResultRequest
import androidx.privacysandbox.ads.adservices.adselection.ReportEventRequest
import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest
import androidx.privacysandbox.ads.adservices.adselection.UpdateAdCounterHistogramRequest
import gpm.tnt_premier.feature.analytics.trackers.AnalyticServiceTracker
import gpm.tnt_premier.features.account.businesslayer.managers.mediators.AuthByCodeMediator
import gpm.tnt_premier.features.account.businesslayer.managers.mediators.AuthResultEvent
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import one.premier.base.common.IAction
import one.premier.composeatomic.modifiers.safeRequestFocus
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationPagerStore
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.utils.AdsObserver
import one.premier.features.showcases.core.presentationlayer.sections.banner.bannerLogger
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.context.BaseContextDTO
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.AdGroupVastHolder
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.AwaitPostRollStateImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.`AwaitPostRollStateImpl$activate$1$invokeSuspend$$inlined$getRxApi$1`
import ru.renritec.adsdk.sdk.internal.core.analytics.model.AdAnalyticsEventInternal
import ru.renritec.adsdk.sdk.internal.core.analytics.repository.AnalyticsRepositoryImpl
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.view.AdSDKVastViewOverlay
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.listeners.AdOverlayTrackingEvent
import tv.valvoro.ads.listeners.AdOverlayTrackingEventBus
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdProcessingEventBus
import tv.valvoro.ads.listeners.AdViewEvent
import tv.valvoro.ads.listeners.AdViewEventBus
import tv.valvoro.ads.listeners.AdsBlockEvent
import tv.valvoro.ads.listeners.AdsBlockEventBus

// Runs one of several suspend tasks, chosen by taskId, on the given receiver and argument.
internal class SuspendTaskLambda(
    private val taskId: Int,
    private val receiver: Any?,
    private val argument: Any?
) {

    /**
     * Each branch casts receiver and argument with `as`. A mismatched type throws
     * ClassCastException, and a null passed where a non-null type is cast also fails.
     */
    suspend fun run(): Any? {
        return when (taskId) {
            0 -> collectHolderFlow(receiver as CoroutineScope, argument as AdGroupVastHolder)
            1 -> (receiver as AdOverlayTrackingEventBus).mutableEvents.emit(argument as AdOverlayTrackingEvent)
            2 -> (receiver as AdProcessingEventBus).mutableEventFlow.emit(argument as AdProcessingEvent)
            3 -> focusThenClear(receiver as View, argument as AdSDKVastViewOverlay)
            // Branches 4 to 10 use `!!`, so a null adSelectionManager throws NullPointerException
            // before any request is made.
            4 -> (receiver as AdSelectionHolder).adSelectionManager!!.getAdSelectionData(argument as GetAdSelectionDataRequest)
            5 -> (receiver as AdSelectionHolder).adSelectionManager!!.persistAdSelectionResult(argument as PersistAdSelectionResultRequest)
            6 -> (receiver as AdSelectionHolder).adSelectionManager!!.reportEvent(argument as ReportEventRequest)
            7 -> (receiver as AdSelectionHolder).adSelectionManager!!.reportImpression(argument as ReportImpressionRequest)
            // Branches 8 and 9 both call selectAds. The argument's cast type picks the overload:
            // AdSelectionConfig here, AdSelectionFromOutcomesConfig below.
            8 -> (receiver as AdSelectionHolder).adSelectionManager!!.selectAds(argument as AdSelectionConfig)
            9 -> (receiver as AdSelectionHolder).adSelectionManager!!.selectAds(argument as AdSelectionFromOutcomesConfig)
            10 -> (receiver as AdSelectionHolder).adSelectionManager!!.updateAdCounterHistogram(argument as UpdateAdCounterHistogramRequest)
            11 -> (receiver as AdViewEventBus).mutableFlow.emit(argument as AdViewEvent)
            // The argument is cast to the viewer and the receiver is passed as the content, which
            // is the reverse of the order used by the other branches.
            12 -> prepareAdView(argument as AdViewer, receiver)
            13 -> (receiver as AdsBlockEventBus).mutableFlow.emit(argument as AdsBlockEvent)
            14 -> (receiver as AdsObserver).mutableAdvertPlaylist.emit(argument as List<Nothing>)
            15 -> sendAnalyticsEvent(receiver as AnalyticServiceTracker, argument as Map<String?, Any?>)
            16 -> (receiver as AnalyticsPlayerEventBus).events.emit(argument as PremierPlayerEvent)
            17 -> (receiver as AnalyticsRepositoryImpl).mutableEventsFlow.emit(argument as AdAnalyticsEventInternal)
            18 -> collectLegacyInput(receiver as AndroidLegacyPlatformTextInputServiceAdapter, argument as InputMethodManager)
            19 -> awaitInputStart(receiver as TextInputScope, argument as AndroidPlatformTextInputSession)
            20 -> pollPopupLocation(receiver as CoroutineScope, argument as PopupLayout)
            21 -> collectComposeInput(receiver as MutableSharedFlow<Unit?>, argument as ComposeInputMethodManager)
            22 -> (receiver as AnimatedShapeState).animateToShape(argument as RoundedCornerShape)
            23 -> (receiver as AsyncFontListLoader).f.awaitLoad((argument as Font))
            24 -> (receiver as AuthByCodeMediator).authFlow.emit((argument as EmptyMarker))
            25 -> (receiver as AuthByCodeMediator).authChannel.send((argument as AuthResultEvent))
            26 -> collectAwaitPostRoll(receiver as BaseContextDTO, argument as AwaitPostRollStateImpl)
            27 -> (receiver as BannerCommunicationPagerStore).mutableNotifies.emit(argument as IAction)
            28 -> (receiver as one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerStore).mutableNotifies.emit(argument as IAction)
            else -> {
                // Any id outside 0 to 28, including negative ids, lands here. This branch needs a
                // GallerySectionInfo argument, and the focus requester may be null.
                logFocusRequest(receiver as FocusRequester?, argument as GallerySectionInfo)
                // Makes the branch's value Unit, so run() returns Unit for this case.
                Unit
            }
        }
    }

    private suspend fun collectHolderFlow(scope: CoroutineScope, holder: AdGroupVastHolder) {
        // Suspends for as long as the collection of eventBusRx runs. The collector receives both
        // the scope and the holder.
        holder.eventBusRx.collect(ScopedFlowCollector(0, scope, holder))
    }

    private suspend fun focusThenClear(view: View, overlay: AdSDKVastViewOverlay) {
        // Focus is requested at once, but adJob is cleared only after the 5000 ms delay. If the
        // coroutine is cancelled during the delay, delay throws and adJob keeps its value.
        view.requestFocus()
        delay(5000L)
        overlay.adJob = null
    }

    // Returns null when the content provider gives no ad view.
    private suspend fun prepareAdView(viewer: AdViewer, content: Any?): Unit? {
        // The field is assigned before the null check. A missing provider or a null result
        // therefore overwrites any earlier adView with null.
        viewer.adView = viewer.adContentProvider?.adView() as AdView?
        val adView = viewer.adView ?: return null
        // The content (run()'s receiver), the viewer's settings and its requestNum are handed to
        // prepare together.
        adView.prepare(content, viewer.adSettings, viewer.requestNum)
        return Unit
    }

    private suspend fun sendAnalyticsEvent(tracker: AnalyticServiceTracker, params: Map<String?, Any?>) {
        try {
            val response = tracker.service.sendEvent(params)
            // Only exactly 200 counts as success. For example, a 204 or a 500 with message "X"
            // logs "sendEvent Error 500 X", and the function still returns normally.
            if (response.code != 200) {
                AnalyticServiceTracker.logger2.message("sendEvent Error ${response.code} ${response.message}")
            }
        } catch (e2: CancellationException) {
            throw e2
        } catch (e3: Throwable) {
            // Every other failure, such as a network or parsing error, is logged and not rethrown.
            AnalyticServiceTracker.logger2.error(e3)
        }
    }

    private suspend fun collectLegacyInput(adapter: AndroidLegacyPlatformTextInputServiceAdapter, manager: InputMethodManager) {
        // Waits for one frame before reading the flow, so collection starts only after a frame has
        // been produced.
        withFrameMillis(FrameCallback(2))
        val flow = adapter.a()
        // If a() yields null, the function returns at once without collecting anything.
        if (flow != null) {
            flow.collect(ManagerFlowCollector(manager, 11))
        }
    }

    private suspend fun awaitInputStart(scope: TextInputScope, session: AndroidPlatformTextInputSession) {
        // The continuation is never resumed here, so this suspends until the coroutine is
        // cancelled. That cancellation is the only way the function ends.
        suspendCancellableCoroutine<Nothing> { cont ->
            session.c.startInput()
            // On cancellation the callback receives the scope and the session, tying cleanup to
            // the same objects that started input.
            cont.invokeOnCancellation(CancellationCallback(2, scope, session))
        }
    }

    private suspend fun pollPopupLocation(scope: CoroutineScope, popup: PopupLayout) {
        val popup2 = popup
        // Checks for a change of on-screen location once per animation frame until the scope is no
        // longer active. Cancellation also ends the loop by throwing from the frame wait.
        while (scope.isActive) {
            withInfiniteAnimationFrameNanos(FrameNanosCallback.INSTANCE)
            popup2.pollForLocationOnScreenChange()
        }
    }

    private suspend fun collectComposeInput(flow: MutableSharedFlow<Unit?>, manager: ComposeInputMethodManager) {
        // As in collectLegacyInput, one frame is awaited before collection starts. The collect
        // call then suspends for as long as the shared flow is being collected.
        withFrameMillis(FrameCallback(3))
        flow.collect(ManagerFlowCollector(manager, 12))
    }

    private suspend fun collectAwaitPostRoll(dto: BaseContextDTO, state: AwaitPostRollStateImpl) {
        val dto2 = dto
        // Wraps the DTO's local event-flow before collecting it, so each event reaches the
        // collector built from the post-roll state.
        `AwaitPostRollStateImpl$activate$1$invokeSuspend$$inlined$getRxApi$1`(dto2.localEventBus.eventFlow)
            .collect(StateEventCollector(state, 0))
    }

    private suspend fun logFocusRequest(focus: FocusRequester?, item: GallerySectionInfo) {
        // The 50 ms pause comes before both the log line and the focus request.
        delay(50L)
        // When focus is null, string concatenation logs "null" rather than failing.
        bannerLogger.debug("Запрос фокуса " + focus + " с полки " + item)
        // The safe call skips the request when no FocusRequester was given, but the log entry
        // above is still written.
        focus?.safeRequestFocus()
    }
}
