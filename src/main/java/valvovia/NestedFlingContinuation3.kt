/*
 * Keeps the state of a suspended ScrollableNestedScrollConnection.onPostFling call. Resuming it
 * stores the result, flags the label and calls onPostFling again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.gestures.ScrollableNestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [ScrollableNestedScrollConnection.onPostFling]; resuming it re-enters that call. */
internal class NestedFlingContinuation3(
    @JvmField val connection: ScrollableNestedScrollConnection,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField
    var result: Any? = null
    @JvmField
    var resultLabel = 0
    @JvmField
    var velocity = 0L

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result is saved in a field for the re-entered call to read; a failed Result
        // stores its exception wrapper here.
        this.result = result.value
        // The sign bit marks the call as a resumption.
        resultLabel = (resultLabel or Int.MIN_VALUE)
        // At the JVM level a suspend function takes a trailing Continuation, so this cast exposes
        // that form and lets this object be passed directly.
        val postFling = ScrollableNestedScrollConnection::onPostFling as
            (ScrollableNestedScrollConnection, Velocity, Velocity, Continuation<Any?>) -> Any?
        return postFling(connection, Velocity.Zero, Velocity.Zero, this)
    }
}
