/*
 * Plays a playlist of UmaPlaylistContent items, each fetched as a single item from the base
 * class's getMediaItem using its current video id. playPlaylist starts one item. addNeighbors then
 * launches a coroutine in pluginScope that inserts the next and previous items around it. On each
 * content transition, the children of pluginScope are cancelled before the base handling, so
 * neighbour jobs that have not yet run are dropped.
 */
package one.premier.features.player.plugins.content.video

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import one.premier.features.player.data.content.UmaPlaylistContent
import ru.renritec.player.merging.plugins.MergingPlayerPluginIdentifier

class UmaPlaylistContentProviderPlugin(
    private val pluginScope: CoroutineScope,
) : BaseUmaContentProviderPlugin<UmaPlaylistContent>(
    pluginIdentifier = PluginIdentifier,
    contentClass = UmaPlaylistContent::class.java
) {

    override suspend fun fetchContent(
        source: UmaPlaylistContent,
        forceReload: Boolean,
    ): List<MediaItem> {
        // A null currentVideoId is not rejected here; it is passed on as an empty id.
        val media = getMediaItem(source.currentVideoId.orEmpty())

        return listOf(media)
    }

    override fun onContentTransition(source: UmaPlaylistContent?) {
        // This runs before super so that queued neighbour jobs for the old content do not add
        // items once the transition is handled.
        pluginScope.coroutineContext.cancelChildren()
        super.onContentTransition(source)
    }

    fun addNeighbors(contentId: String, nextVideoId: String?, prevVideoId: String?) {
        // The insert runs asynchronously, so the player's neighbour checks are made when the
        // coroutine runs, not when addNeighbors is called.
        pluginScope.launch {
            addNeighborsInPlaylist(
                contentId = contentId,
                nextVideoId = nextVideoId,
                prevVideoId = prevVideoId
            )
        }
    }

    /**
     * Adds the next item at the end and the previous item at index 0, each only when the player
     * has no such neighbour yet, so an existing neighbour is never duplicated.
     */
    private fun addNeighborsInPlaylist(contentId: String, nextVideoId: String?, prevVideoId: String?) {
        if (!player.hasNextMediaItem() && nextVideoId != null) {
            addVideoInternal(UmaPlaylistContent(contentId, nextVideoId))
        }
        if (!player.hasPreviousMediaItem() && prevVideoId != null) {
            // Index 0 places the previous item before every existing item.
            addVideoInternal(UmaPlaylistContent(contentId, prevVideoId), 0)
        }
    }

    /**
     * Both read the player's current timeline, so they turn true only after the neighbour
     * coroutine has inserted items.
     */
    fun hasNextNeighborInPlaylist() = player.hasNextMediaItem()
    fun hasPreviousNeighborInPlaylist() = player.hasPreviousMediaItem()

    fun playPlaylist(
        contentId: String,
        videoId: String,
        playWhenReady: Boolean,
        startPosition: Long?,
    ){
        // A null start position becomes C.TIME_UNSET.
        startVideoInternal(
            UmaPlaylistContent(
                contentId,
                videoId),
            playWhenReady,
            startPosition ?: C.TIME_UNSET,
        )
    }

    object PluginIdentifier : MergingPlayerPluginIdentifier {
        override val pluginId: String = "UmaPlaylistContentProviderPlugin"
    }
}
