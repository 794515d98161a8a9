/*
 * Forwards only the FsmEvent values among incoming events to the wrapped collector and silently
 * drops the rest.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

import kotlinx.coroutines.flow.FlowCollector
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event.FsmEvent

internal class ActivateEventFlowCollector(
    private val collector: FlowCollector<FsmEvent>,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        // The as? cast yields null for any other event type, which then returns here without
        // emitting or throwing.
        val castedValue = value as? FsmEvent ?: return
        collector.emit(castedValue)
    }

}
