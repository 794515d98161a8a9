package valvovia

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] inside the producer scope, handing every value to a [ProducerFlowCollector].
 */
internal suspend fun <T> ProducerScope<T>.flowProducer(
    variant: Int,
    flow: Flow<T>,
) {
    flow.collect(ProducerFlowCollector(this, collectorMode(variant)))
}

/**
 * Variant 0 maps to mode 1; every other value, negatives included, maps to mode 2.
 */
private fun collectorMode(variant: Int): Int = if (variant == 0) 1 else 2
