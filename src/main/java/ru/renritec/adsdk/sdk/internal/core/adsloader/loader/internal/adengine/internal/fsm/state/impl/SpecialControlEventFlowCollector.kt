/*
 * Filters an event stream down to ControlEvent values, passing matching ones to the wrapped
 * collector in arrival order.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

import kotlinx.coroutines.flow.FlowCollector
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.common.event.control.ControlEvent

internal class SpecialControlEventFlowCollector(
    private val collector: FlowCollector<ControlEvent>,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        // Non-control events end here with no emission and no exception.
        val castedValue = value as? ControlEvent ?: return
        collector.emit(castedValue)
    }

}
