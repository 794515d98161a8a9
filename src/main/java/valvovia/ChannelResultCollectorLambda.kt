/*
 * Handles each result read from a channel: a success replaces the pending element in the shared
 * reference, a failure with a cause rethrows it, and a close with no cause emits any pending
 * element downstream and then sets the reference to DONE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL

public class ChannelResultCollectorLambda public constructor(
    public val nextValue: Ref.ObjectRef<Any?>,
    public val downstream: FlowCollector<Any?>
) {
    public suspend operator fun invoke(channelResult: ChannelResult<Any?>) {
        if (!channelResult.isFailure) {
            nextValue.element = channelResult.getOrNull()
        }
        if (channelResult.isFailure) {
            val cause = channelResult.exceptionOrNull()
            if (cause != null) {
                throw cause
            } else {
                // A normally closed channel still emits the last value it held
                val value = nextValue.element
                // A null reference means nothing is pending, so nothing is emitted; the NULL
                // marker is turned back into a real null before emitting.
                if (value != null) {
                    downstream.emit(if (value === NULL) null else value)
                }
                nextValue.element = DONE
            }
        }
    }
}
