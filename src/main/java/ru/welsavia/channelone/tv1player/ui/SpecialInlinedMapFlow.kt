/*
 * Presents a flow of AllowedFeatures as a flow of P2P-allowed flags; each collect collects the
 * source through SpecialInlinedMapCollector, giving one flag per value.
 */
package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.welsavia.channelone.tv1player.p2p.checker.model.AllowedFeatures

internal class SpecialInlinedMapFlow(
    private val flow: Flow<AllowedFeatures>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SpecialInlinedMapCollector(collector))
    }
}
