/*
 * Wraps a stub resolver as a suspend callable that passes video content and an optional playback
 * error unchanged to resolve.
 */
package one.premier.features.player.plugins.stub

import androidx.media3.common.PlaybackException

import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.stub.utils.PremierStubResolver

private class ResolveFunction(private val resolver: PremierStubResolver) {
    suspend operator fun invoke(content: VideoContent, e: PlaybackException?) = resolver.resolve(content, e)
}
