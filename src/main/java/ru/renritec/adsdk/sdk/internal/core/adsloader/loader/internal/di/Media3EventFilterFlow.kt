/*
 * Wraps an upstream Event flow as a cold flow of Media3Event. Each collect starts its own upstream
 * collection through Media3EventFilterCollector, which does the type check.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3Event

// Passes on only the Media3Event values of the upstream event flow.
internal class Media3EventFilterFlow(
    private val upstream: Flow<Event>,
) : Flow<Media3Event> {

    override suspend fun collect(collector: FlowCollector<Media3Event>) {
        // This suspends until upstream completes, and upstream exceptions and cancellation reach
        // the caller unchanged.
        upstream.collect(Media3EventFilterCollector(collector))
    }

}
