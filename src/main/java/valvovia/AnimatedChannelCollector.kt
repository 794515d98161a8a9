/*
 * Turns a stream of play/pause flags into progress animations. It reads the channel until the
 * channel is closed and drained. For each value taken, it launches a ProgressUpdateCoroutine child
 * in the given scope, along with the shared Animatable and the two duration states.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

private class AnimatedChannelCollector(
    private val channel: Channel<Boolean>,
    private val progress: Animatable<Float, *>,
    private val defaultDurationMs: State<Int>,
    private val slowDownDurationMs: State<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Skips ahead to a value that is already buffered, if any.
            val isPlaying = channel.tryReceive().getOrNull() ?: item
            // With true then false queued, item is true and tryReceive yields false, so only false
            // is launched. At most one buffered value is skipped per pass.
            scope.launch(block = ProgressUpdateCoroutine(isPlaying, progress,
                defaultDurationMs,
                slowDownDurationMs
            ))
        }
    }
}
