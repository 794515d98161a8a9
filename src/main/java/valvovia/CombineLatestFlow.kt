/*
 * Merges several flows into arrays of their latest values. One coroutine per flow sends each
 * value, tagged with its flow index, into a shared channel. The loop below drains that channel
 * into one slot per flow. Nothing is emitted until every flow has produced a value; after that,
 * each round of received values leads to one call of block. The last collector to finish closes
 * the channel, which ends the loop. With an empty array, the function returns at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch

suspend fun <T : Any, R : Any> CoroutineScope.combineLatest(
    collector: FlowCollector<R>,
    flows: Array<Flow<T>>,
    retrieveOutput: () -> Array<T?>?,
    block: suspend (FlowCollector<R>, Array<T>) -> Unit,
) {
    val flowsSize = flows.size
    if (flowsSize == 0) {
        return
    }

    val outputValues = arrayOfNulls<Any?>(flowsSize)
    // UNINITIALIZED marks slots that have not yet received a value, so missingValuesCount can drop
    // exactly once per flow.
    outputValues.fill(UNINITIALIZED)
    val flowOutputValuesChannel = Channel<IndexedValue<T>>(capacity = flowsSize)

    val isFlowFinishedCount = AtomicInteger(flowsSize)

    repeat(flowsSize) { index ->
        launch {
            try {
                flows[index].collect { value ->
                    val indexedFlowOutputItem = IndexedValue(
                        index = index,
                        value = value,
                    )
                    flowOutputValuesChannel.send(indexedFlowOutputItem)
                }
            } finally {
                // the last finished flow closes the channel
                if (isFlowFinishedCount.decrementAndGet() == 0) {
                    flowOutputValuesChannel.close()
                }
            }
        }
    }

    val receivedInRound = ByteArray(flowsSize)
    var round: Byte = 0
    var missingValuesCount = flowsSize
    while (true) {
        round++
        var item = flowOutputValuesChannel.receiveCatching().getOrNull() ?: return
        // values already buffered are taken in the same round, until a flow delivers twice
        while (true) {
            val index = item.index
            val previous = outputValues[index]
            outputValues[index] = item.value
            if (previous === UNINITIALIZED) {
                missingValuesCount--
            }
            // A second value from the same flow is stored and then ends the round. For example,
            // with A1, B1 and A2 buffered, block receives [A2, B1] and never sees A1.
            if (receivedInRound[index] == round) {
                break
            }
            receivedInRound[index] = round
            item = flowOutputValuesChannel.tryReceive().getOrNull() ?: break
        }

        if (missingValuesCount == 0) {
            // When retrieveOutput returns null, block gets the same working array every time, and
            // later rounds overwrite it.
            val output = retrieveOutput()
            if (output == null) {
                block.invoke(collector, outputValues as Array<T>)
            } else {
                (outputValues as Array<T?>).copyInto(output)
                block.invoke(collector, output as Array<T>)
            }
        }
    }
}
