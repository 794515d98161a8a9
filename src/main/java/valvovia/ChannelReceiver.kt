package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ChannelReceiver(
    val channel: Channel<ReceivedItem>
) : suspend (CoroutineScope) -> ReceivedItem {
    override suspend fun invoke(scope: CoroutineScope): ReceivedItem {
        // Runs next to the receive and is cancelled once the receive finishes or fails.
        val job = scope.launch(block = ChannelWaitTask(2, 1, null))
        try {
            // If the channel is closed this throws, and the finally block still cancels the task.
            val result = channel.receive()
            return result
        } finally {
            job.cancel()
        }
    }
}
