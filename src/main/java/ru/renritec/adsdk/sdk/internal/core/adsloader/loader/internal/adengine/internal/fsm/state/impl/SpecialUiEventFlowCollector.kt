/*
 * Filters an event stream down to UiInputEvent values for the wrapped collector and ignores every
 * other event type.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

import kotlinx.coroutines.flow.FlowCollector
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.UiInputEvent

internal class SpecialUiEventFlowCollector(
    private val collector: FlowCollector<UiInputEvent>,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        // An event that is not a UiInputEvent makes the cast null and returns before emitting.
        val castedValue = value as? UiInputEvent ?: return
        collector.emit(castedValue)
    }

}
