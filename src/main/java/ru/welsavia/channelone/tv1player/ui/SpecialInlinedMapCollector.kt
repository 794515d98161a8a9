/*
 * Wraps a Boolean collector so that each AllowedFeatures value emitted into it is passed on as its
 * isP2pAllowed flag.
 */
package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.welsavia.channelone.tv1player.p2p.checker.model.AllowedFeatures

internal class SpecialInlinedMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AllowedFeatures> {
    override suspend fun emit(fs: AllowedFeatures) {
        collector.emit(fs.isP2pAllowed)
    }
}
