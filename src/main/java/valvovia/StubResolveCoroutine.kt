/*
 * Picks a player stub from the current video content and any playback error. It delegates to the
 * resolver method that matches the content's type and returns that method's result.
 */
package valvovia

import androidx.media3.common.PlaybackException
import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.listeners.stub.utils.PremierStubResolver
import one.premier.features.player.plugins.content.VideoContent

internal class StubResolveCoroutine(
    private val content: VideoContent?,
    private val error: PlaybackException?,
    private val resolver: PremierStubResolver,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (content != null) {
            // A successful content only produces a stub when the player itself failed
            if (content is VideoContent.Success && error != null) {
                return resolver.resolveByPlayerException(error)
            }
            // The checks run in order and only the first match is resolved; the playback error is
            // ignored for every type except Success.
            if (content is VideoContent.Stub) {
                return resolver.resolveByVideoContentStub(content)
            }
            if (content is VideoContent.Failed) {
                return resolver.resolveByVideoContentFailed(content)
            }
            if (content is VideoContent.NoBalancer) {
                return resolver.resolveByVideoContentNoBalancer(content)
            }
        }
        // Null content, a Success without an error, or any other content type yields null.
        return null
    }
}
