/*
 * Callable that forwards a video content and its playback error to the stub resolver's resolve,
 * suspending until it returns and passing back its result.
 */
package valvovia

import androidx.media3.common.PlaybackException
import one.premier.features.player.listeners.stub.utils.PremierStubResolver
import one.premier.features.player.plugins.content.VideoContent

internal class PremierStubResolveReference(
    private val receiver: PremierStubResolver
) {
    suspend operator fun invoke(
        content: VideoContent,
        error: PlaybackException
    ) = receiver.resolve(content, error)
}
