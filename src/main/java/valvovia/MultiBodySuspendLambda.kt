/*
 * Helpers that run inside coroutines and link channels, flows and UI callbacks across onboarding,
 * section tracking, content loading and VAST ads. They share no state with each other; each works
 * only on its receiver and arguments. Most hand their work to a collaborator. Some gate on missing
 * data, on a delay or on a found target, and some run work concurrently or pick the first usable
 * ad.
 */
package valvovia

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.domain.handleEvent
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerStore
import one.premier.features.player.provider.UmaProvider
import one.premier.features.player.provider.mapper.toVideoContent
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.uikit.openBrowser
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.Creative
import ru.valvoro.tvis.models.EmptyVastError
import ru.valvoro.tvis.models.FileType
import ru.valvoro.tvis.models.UnableFetchNonLinearAds
import ru.valvoro.tvis.tracking.ErrorTracker
import ru.valvoro.tvis.views.VASTHolderView
import ru.valvoro.tvis.views.VPaidView
import kotlin.coroutines.CoroutineContext

// Sends the transformed value of every element of the channel, consuming the channel.
private suspend fun ProducerScope<Any?>.forwardEach(
    channel: ReceiveChannel<Any?>,
    transform: suspend (Any?) -> Any?
) {
    // consumeEach cancels the channel when the loop ends or fails. send suspends while the
    // producer's buffer is full, so a slow consumer throttles the reads.
    channel.consumeEach { send(transform(it)) }
}

// Hands the banner store's events to the onboarding handler once both the config and the page URL are known.
private suspend fun DisplaySection.handleBannerEvent(
    sectionState: MutableState<OnboardingConfig?>,
    store: BannerCommunicationPagerStore,
    listener: IOnboardingListener,
    context: Context,
    onOpenTrack: (DisplaySection, Any?) -> Unit
) {
    // If either the config or the page URL is null, the function returns without handling
    // anything, so no event is handled for that section.
    val pageObjectUrl = sectionInfo.pageObjectUrl
    val currentEvent = sectionState.value ?: return
    if (pageObjectUrl == null) return

    // The tracking lambda binds this section as the first argument. The browser opener is passed
    // as a reference, so the handler decides when a URL is opened.
    handleEvent(
        store.eventFlow,
        currentEvent,
        listener,
        sectionInfo,
        pageObjectUrl,
        { value -> onOpenTrack(this, value) },
        context::openBrowser
    )
}

// Waits a second, then tracks section impressions on the main thread.
private suspend fun CoroutineScope.trackWithDelay(
    flow: Flow<Any?>,
    key: Any?,
    helper: SectionImpressionHelper,
    view: View,
    recycler: RecyclerView,
    onImpression: (Any?, Any?) -> Unit
) {
    // delay can be cancelled, so if the scope is cancelled within the second, no collection
    // starts.
    delay(1000L)
    // launch returns at once, so this function returns after the delay while collection goes on in
    // the receiver scope on the main thread.
    launch(Dispatchers.Main) {
        helper.collectImpressions(flow, key, view, recycler, onImpression)
    }
}

// Shows the tooltip once its target is found, then cancels the waiting scope.
private suspend fun OnboardingsObserverImpl.showOnTargetAttachedSuspendCallback(
    tooltip: OnboardingTooltipViewDelegate,
    config: OnboardingPopupConfig,
    stub: String,
    fragment: Fragment,
    lifecycleOwner: LifecycleOwner,
    coroutineScope: CoroutineScope
) {
    lookForTooltipResourceInViewHierarchy(tooltip, config, stub, fragment)
    tryToShowTooltip(tooltip, config, stub, fragment, lifecycleOwner)
    // Cancelling here runs only after the show attempt, so the scope stops waiting for the target
    // whether or not the tooltip appeared.
    coroutineScope.cancel()
}

// Loads both parts of the content in parallel and maps them to video content.
private suspend fun CoroutineScope.fetchVideoContent(provider: UmaProvider, id: String) = run {
    // Both requests start before either is awaited, so they run at the same time. A failure in
    // either is rethrown at its await.
    val defContentDetails = async { provider.getContentDetails(id) }
    val defVolumes = async { provider.getVolumes(id) }
    toVideoContent(
        id,
        defContentDetails.await(),
        defVolumes.await()
    )
}

// Prepares a VPAID view for the first non-linear creative that has a supported resource.
private suspend fun VASTHolderView.collectVpaidViews(): Map<VPaidView, Ad.InLine> {
    // Holds at most one entry, because every loop skips all remaining work once one view has been
    // added.
    val vpaidViews = HashMap<VPaidView, Ad.InLine>()

    for (linearDeferred in vastAds) {
        if (vpaidViews.isNotEmpty()) continue
        // The continue checks sit before the await, so ads after the first success are never
        // awaited. Ads that resolve to null are skipped without any report.
        val ad = linearDeferred.await() ?: continue
        if (ad.creatives.isEmpty()) {
            ErrorTracker.trackError(EmptyVastError())
            settings?.vastProcessingListener?.onAdError(EmptyVastError())
            continue
        }

        for (creative in ad.creatives) {
            if (vpaidViews.isNotEmpty()) continue
            if (creative !is Creative.NonLinear) continue
            val nonLinear = creative

            val resource = nonLinear.resources.firstOrNull {
                // If settings or its file types are null, no resource matches, so the creative
                // takes the error branch.
                it.fileType != FileType.NOT_SUPPORTED && settings?.fileTypes?.contains(it.fileType) ?: false
            }

            if (resource != null && creative.hasVpaid()) {
                val vpaidModel = makeVpaidModel(ad, nonLinear, resource)
                val vpaid = prepareVPaidView(vpaidModel)
                vpaidViews[vpaid] = ad
                this.adMap[vpaid] = resource.url
            } else {
                ErrorTracker.trackError(UnableFetchNonLinearAds())
                settings?.vastProcessingListener?.onAdError(UnableFetchNonLinearAds())
                multicast.invoke { it.onVastFailed(this) }
            }
        }
    }
    return vpaidViews
}

// Collects the flow with a collector that pairs its values with the channel's elements and emits to the collector.
private suspend fun collectAndCallback(
    flow: Flow<Any?>,
    context: CoroutineContext,
    value: Any?,
    channel: ReceiveChannel<Any?>,
    collector: FlowCollector<Any?>,
    transform: suspend (Any?, Any?) -> Any?,
    job: CompletableJob
) {
    // collect suspends until the flow completes. A new collector is built for each call, with 0 as
    // its last argument.
    flow.collect(ChannelZipCollector(context, value, channel, collector, transform, job, 0))
}
