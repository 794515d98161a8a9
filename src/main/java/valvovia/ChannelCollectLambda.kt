/*
 * Runs as a coroutine state machine that produces source into a channel, then collects innerFlow
 * through CombineCollectLambda in an undispatched context extended with a fresh collectJob. invoke
 * builds a fresh instance through create and starts invokeSuspend at label 0. Label 1 resumes
 * after the undispatched call has suspended. Every exit cancels the channel. An AbortFlowException
 * owned by collectJob counts as a normal end; any other failure is rethrown.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.ChannelFlowKt
import kotlinx.coroutines.flow.internal.checkOwnership
import kotlinx.coroutines.internal.threadContextElements

/**
 * Produces [source] into a channel and collects [innerFlow] alongside it,
 * cancelling the channel once collection ends.
 */
class ChannelCollectLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
	/**
	 * Keeps collectJob across the suspension so label 1 can check abort ownership against it.
	 */
	var job: CompletableJob? = null
	var label: Int = 0
	/**
	 * Holds the CoroutineScope given to create until label 0 replaces it with the produced channel
	 * for use at label 1.
	 */
	var scope: Any? = null
	val source: Flow<Any?>
	val innerFlow: Flow<Any?>
	val collector: FlowCollector<Any?>
	val transformer: Function3<Any?, Any?, Any?, Any?>
	override fun invoke(p1: Any?, p2: Any?): Any? {
		// Always runs on a new instance, so the shared fields of this one are never mutated by a
		// call.
		return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ChannelCollectLambda).invokeSuspend(Result.success(Unit))
	}
	constructor(source: Flow<Any?>, innerFlow: Flow<Any?>, collector: FlowCollector<Any?>, transformer: Function3<Any?, Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
		this.source = source
		this.innerFlow = innerFlow
		this.collector = collector
		this.transformer = transformer
	}
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		@Suppress("UNCHECKED_CAST")
		val lambda = ChannelCollectLambda(this.source, this.innerFlow, this.collector, this.transformer, completion as Continuation<Any?>)
		lambda.scope = value
		return lambda
	}
	@Suppress("UNCHECKED_CAST")
	override fun invokeSuspend(result: Result<Any?>): Any? {
		val suspended = COROUTINE_SUSPENDED
		val channel: ReceiveChannel<Any?>
		when (this.label) {
			0 -> {
				result.getOrThrow()
				val coroutineScope = this.scope as CoroutineScope
				channel = coroutineScope.produce(block = ProduceFlowLambda(this.source, null, 0) as suspend ProducerScope<Any?>.() -> Unit)
				val collectJob = Job()
				(channel as SendChannel<*>).invokeOnClose(CloseHandlerLambda(collectJob, 7) as (Throwable?) -> Unit)
				try {
					val scopeContext = coroutineScope.coroutineContext
					// Derived from the scope's context before collectJob is added, and handed to
					// the block together with that context.
					val countOrElements = threadContextElements(scopeContext)
					val context = coroutineScope.coroutineContext + collectJob
					val block = CombineCollectLambda(this.innerFlow, scopeContext, countOrElements, channel, this.collector, this.transformer, collectJob, null)
					// State is saved before the suspending call because label 1 restores the
					// channel and job from these fields.
					this.scope = channel
					this.job = collectJob
					this.label = 1
					// A non-suspended return falls through to the channel cancel after the when.
					if (ChannelFlowKt.`withContextUndispatched$default`(context, Unit, null, block, this, 4, null) === suspended) {
						return suspended
					}
				} catch (e: AbortFlowException) {
					try {
						// checkOwnership rethrows when the abort belongs to another owner, so only
						// an abort owned by collectJob continues to the final cancel.
						e.checkOwnership(collectJob)
					} catch (t: Throwable) {
						channel.cancel()
						throw t
					}
				} catch (e: Throwable) {
					channel.cancel()
					throw e
				}
			}
			1 -> {
				val collectJob = this.job
				channel = this.scope as ReceiveChannel<Any?>
				try {
					// Rethrows any failure delivered with the resumption so the same
					// cancel-and-rethrow handling as label 0 applies.
					result.getOrThrow()
				} catch (e: AbortFlowException) {
					try {
						e.checkOwnership(collectJob!!)
					} catch (t: Throwable) {
						channel.cancel()
						throw t
					}
				} catch (e: Throwable) {
					channel.cancel()
					throw e
				}
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		// Success and owned aborts both end here, so the channel is cancelled on every path.
		channel.cancel()
		return Unit
	}
}
