/*
 * Runs a scope block built from this channel and the function, then closes the channel normally or
 * with the thrown error.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

suspend fun Channel<*>.channelCloseSuspendLambda(function: Function2<*, *, *>) {
    try {
        coroutineScope(ChannelProducerLambda(this, function, null, 28) as suspend CoroutineScope.() -> Any?)
        close()
    } catch (e: Throwable) {
        close(e)
    }
}
