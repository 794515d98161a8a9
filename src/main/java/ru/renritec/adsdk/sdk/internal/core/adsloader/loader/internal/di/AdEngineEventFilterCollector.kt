/*
 * Narrows an AdEngineEvent collector so it accepts any value type, forwarding only values that are
 * AdEngineEvent instances.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di

import kotlinx.coroutines.flow.FlowCollector
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineEvent

internal class AdEngineEventFilterCollector<T>(
    private val downstream: FlowCollector<AdEngineEvent>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Event value throws ClassCastException here, while other Event kinds are dropped.
        val event = value as Event
        (event as? AdEngineEvent)?.also { downstream.emit(it) }
    }

}
