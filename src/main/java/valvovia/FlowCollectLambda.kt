/*
 * Collects flow for the receiver it is invoked with, wiring transform into the collecting code,
 * and mode picks the route. Mode 0 casts the receiver to SimpleProducerScope, wraps it in a
 * ChannelFlowCollector and uses collectLatest, which cancels the block still running for an older
 * element when a newer one arrives. Any other mode casts it to FlowCollector and collects through
 * a transformWhile collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.paging.ChannelFlowCollector
import androidx.paging.SimpleProducerScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__LimitKt$transformWhile$1$invokeSuspend$$inlined$collectWhile$1`
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

class FlowCollectLambda(
    val flow: Flow<*>,
    val transform: Function3<Any?, Any?, Any?, Any?>,
    val mode: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (mode) {
            0 -> collectLatestTo(receiver as SimpleProducerScope<Any?>)
            else -> collectWhileTo(receiver as FlowCollector<Any?>)
        }
    }

    private suspend fun collectLatestTo(scope: SimpleProducerScope<Any?>) {
        val collector = ChannelFlowCollector(scope)
        flow.collectLatest(TransformLambda(transform, collector, null, 19))
    }

    private suspend fun collectWhileTo(downstream: FlowCollector<Any?>) {
        val collector = `FlowKt__LimitKt$transformWhile$1$invokeSuspend$$inlined$collectWhile$1`(transform, downstream)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            // Only an abort raised by this collector ends collection early; others are rethrown.
            e.checkOwnership(collector)
            // Rethrows a cancellation that came in while the abort was unwinding, so a cancelled
            // coroutine does not return normally.
            coroutineContext.ensureActive()
        }
    }
}
