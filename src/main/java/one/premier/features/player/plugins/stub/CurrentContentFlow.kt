/*
 * Maps each upstream Unit signal to the video content of the player's current media item, read at
 * the moment of that signal.
 */
package one.premier.features.player.plugins.stub

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.content.utils.getVideoContent

class CurrentContentFlow(
    private val flow: Flow<Unit>,
    private val client: PremierPlayerStubPluginForClient,
) : Flow<VideoContent?> {

    override suspend fun collect(collector: FlowCollector<VideoContent?>) {
        flow.collect {
            // Yields null when the player has no current media item.
            val videoContent = client.player.currentMediaItem?.getVideoContent()
            collector.emit(videoContent)
        }
    }
}
