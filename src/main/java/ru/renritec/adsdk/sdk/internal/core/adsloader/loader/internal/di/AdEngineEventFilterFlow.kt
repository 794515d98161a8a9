/*
 * Wraps an upstream Event flow as a cold flow of AdEngineEvent. Each collect starts its own
 * upstream collection through AdEngineEventFilterCollector, which does the type check.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineEvent

// Passes on only the AdEngineEvent values of the upstream event flow.
internal class AdEngineEventFilterFlow(
    private val upstream: Flow<Event>,
) : Flow<AdEngineEvent> {

    override suspend fun collect(collector: FlowCollector<AdEngineEvent>) {
        // This suspends until upstream completes, and upstream exceptions and cancellation reach
        // the caller unchanged.
        upstream.collect(AdEngineEventFilterCollector(collector))
    }

}
