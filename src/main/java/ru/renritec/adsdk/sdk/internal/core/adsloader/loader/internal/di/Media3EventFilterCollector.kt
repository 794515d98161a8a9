/*
 * Narrows a Media3Event collector so it accepts any value type, forwarding only values that are
 * Media3Event instances.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di

import kotlinx.coroutines.flow.FlowCollector
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3Event

internal class Media3EventFilterCollector<T>(
    private val downstream: FlowCollector<Media3Event>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Event value throws ClassCastException here, while other Event kinds are dropped.
        val event = value as Event
        (event as? Media3Event)?.also { downstream.emit(it) }
    }

}
