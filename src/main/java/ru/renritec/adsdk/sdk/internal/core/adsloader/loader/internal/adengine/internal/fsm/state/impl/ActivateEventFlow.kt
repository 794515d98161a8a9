/*
 * Narrows a flow of general events to a flow of FsmEvent values only, filtering each value as the
 * upstream is collected.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renritec.adsdk.sdk.internal.common.event.Event
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event.FsmEvent

internal class ActivateEventFlow(
    private val upstream: Flow<Event>
) : Flow<FsmEvent> {
    override suspend fun collect(collector: FlowCollector<FsmEvent>) {
        // Each collect call runs its own upstream collection through a new filtering collector.
        upstream.collect(ActivateEventFlowCollector(collector))
    }
}
