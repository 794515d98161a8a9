/*
 * Keeps five ExoPlayer instances keyed by page number, so a paged feed reuses players rather than
 * creating one per page. The key window starts at -2..2, shifts one step in controlPlayer near its
 * edges and jumps in get for an unknown page. prepareVideo loads a page's video, and controlPlayer
 * then pauses that page's neighbours and starts it.
 */
package one.premier.features.shorts.businesslayer.player.media3

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import java.util.SortedMap
import one.premier.features.shorts.businesslayer.player.ExoWrapper
import one.premier.features.shorts.businesslayer.player.IPlayerFactory
import one.premier.features.shorts.businesslayer.player.IPlayerPool
import one.premier.features.shorts.businesslayer.player.Media3Item
import one.premier.features.shorts.businesslayer.player.Media3Player
import org.koin.java.KoinJavaComponent

@UnstableApi
class Media3PlayerPool: IPlayerPool {
    /**
     * Sorted so the first and last keys mark the window edges; each slide removes one end and adds
     * just past the other, which keeps the keys consecutive.
     */
    private val players: SortedMap<Int, ExoPlayer?> = sortedMapOf()
    private val playerFactory: Lazy<IPlayerFactory> = KoinJavaComponent.getKoin().inject()

    init {
        fillPlayers()
    }

    private fun fillPlayers() {
        (-2..2).forEach { page ->
            val newPlayer = playerFactory.value.createPlayer()
            players[page] = newPlayer
        }
    }

    override fun controlPlayer(currentPage: Int, targetPage: Int) {
        // With keys 0..4, target 3 equals 4 - 1, so the player at key 0 moves to key 5, giving
        // 1..5.
        val nextPage = targetPage == players.keys.last() - 1
        // The backward slide also needs a target above 1.
        val prevPage = targetPage == players.keys.first() + 1 && targetPage > 1

        if (nextPage){
            val toUp = players.entries.first()
            val toUpKey = toUp.key
            val toUpValue = toUp.value
            val nextKey = players.keys.last() + 1
            players.remove(toUpKey)
            players[nextKey] = toUpValue
        } else if(prevPage) {
            val toUp = players.entries.last()
            val toUpKey = toUp.key
            val toUpValue = toUp.value
            val nextKey = players.keys.first() - 1
            players.remove(toUpKey)
            val finalKey = if(nextKey < 0) 0 else nextKey
            players[finalKey] = toUpValue
        }

        val curPlayer = players[currentPage]
        if (currentPage == targetPage) {
            // ставим на паузу предыдущий и следующий плеер
            players[currentPage - 1]?.apply {
                setForegroundMode(true)
                clearMediaItems()
                pause()
            }
            players[currentPage  + 1]?.apply {
                setForegroundMode(true)
                clearMediaItems()
                pause()
            }

            // проигрываем видео на данной странице
            if (curPlayer != null && !curPlayer.playWhenReady) {
                curPlayer.playWhenReady = true
            }
        }
    }

    override fun get(index: Int): ExoWrapper? {
        if (!players.keys.contains(index)) {
            // 2 слева и 2 справа +  текущий
            var first = players.keys.first()
            // Reassigns the current players in key order to index-2..index+2; from keys -2..2,
            // get(10) puts the player at -2 on key 8.
            val remapped = (index - 2..index + 2).associateWithTo(sortedMapOf()) {
                return@associateWithTo players[first++]
            }
            players.clear()
            players.putAll(remapped)
        }

        // Wraps the player in a new Media3Player on every call.
        players[index]?.let { exo ->
            return Media3Player(exo)
        } ?: return null
    }

    override fun getMediaItem(videoId: String): ExoWrapper {
        val mediaItem = playerFactory.value.buildMediaItem(videoId)
        return Media3Item(mediaItem)
    }

    override fun prepareVideo(page: Int, videoId: String, forcePrepare: Boolean) {
        val player = players[page]
        // Below STATE_BUFFERING means idle, so a buffering or ready player keeps its source unless
        // forcePrepare is set.
        if (player != null && (player.playbackState < Player.STATE_BUFFERING || player.playbackState == Player.STATE_ENDED || forcePrepare)) {
            val mediaItem = playerFactory.value.buildMediaItem(videoId)
            player.setMediaItem(mediaItem)
            player.prepare()
        }
    }

    override fun releasePlayers() {
        players.forEach {
            it.value?.pause()
            it.value?.release()
        }
        players.clear()
        // Fresh players at keys -2..2 keep the pool usable after release.
        fillPlayers()
    }

    companion object
}
