/*
 * Keeps a sliding window of five ExoPlayer instances for paged videos, keyed by page number in a
 * sorted map that starts at keys -2..2. controlPlayer re-keys and rotates players as the page
 * changes, so the pages around the current one keep a player. prepareVideo loads a video into a
 * page's player, and get exposes it wrapped in Media3Player. releasePlayers frees every player and
 * rebuilds the window. All players share 10-second seek steps, an HLS source over
 * ShortDataSourceFactory, fit scaling and single-item repeat.
 */
package one.premier.features.shorts.businesslayer.player

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import one.premier.base.injector.Injector
import java.util.SortedMap

@UnstableApi
internal class Media3PlayerPool : IPlayerPool {

    companion object

    /**
     * Resolved on first use, which happens inside initPlayers during construction, so the injector
     * must already supply a Context when the pool is built.
     */
    private val context: Context by lazy { Injector.inject(null, Context::class.java) }
    private val playersPool: SortedMap<Int, ExoPlayer> = sortedMapOf()

    init {
        initPlayers()
    }
    /**
     * Builds five players keyed -2 through 2; map is used only for its side effect of filling
     * playersPool.
     */
    private fun initPlayers() {
        (-2.. 2).map { index ->
            val player = ExoPlayer.Builder(context)
                .setSeekBackIncrementMs(10_000)
                .setSeekForwardIncrementMs(10_000)
                .setMediaSourceFactory(
                    HlsMediaSource.Factory(ShortDataSourceFactory())
                )
                .build()
                .apply {
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    repeatMode = Player.REPEAT_MODE_ONE
                }

            playersPool[index] = player
        }
    }

    // пул держит плееры для страниц вокруг текущей и сдвигает их при перелистывании
    override fun controlPlayer(currentPage: Int, targetPage: Int) {
        val pool = playersPool
        // keys is a live view of playersPool, so the checks below see the re-keying done in the
        // next block, not the keys as they were on entry.
        val availableSet = playersPool.keys

        // обновление пулов если пользователь перелистывает на превышающую страницу от бронируемой
        if (!pool.keys.contains(currentPage)) {
            // Example: keys -2..2 and currentPage 5 give pages 3..7, filled from keys -2..2 in
            // order. The lookups rely on the old keys running consecutively from the first one.
            val firstAvailableIndex = pool.keys.first()
            val diff = currentPage - 2
            val newMap = sortedMapOf<Int, ExoPlayer?>()
            (diff..currentPage + 2).forEachIndexed { index, page ->
                val player = pool[firstAvailableIndex + index]
                newMap[page] = player
            }
            pool.clear()
            @Suppress("UNCHECKED_CAST")
            pool.putAll(newMap as Map<Int, ExoPlayer>)
        }

        // Moving forward: a target on the next-to-last key sends the lowest-keyed player past the
        // end, e.g. keys 0..4 with target 3 become keys 1..5.
        if (targetPage == availableSet.last() - 1) {
            val (index, player) = pool.entries.first()
            val newIndex = pool.keys.last() + 1
            pool.remove(index)
            pool[newIndex] = player
        } else if (targetPage == availableSet.first() + 1) {
            // Moving back: the highest-keyed player goes just before the first key, e.g. keys 1..5
            // with target 2 become keys 0..4. Targets 0 and 1 never rotate.
            if (targetPage > 1) {
                val (index, player) = pool.entries.last()
                val oldFirstIndex = pool.keys.first()// пул у нас отсортирован по ключу
                val lastIndex =
                    if ((oldFirstIndex - 1) >= 0) {
                        oldFirstIndex - 1
                    } else {0}
                pool.remove(index)
                pool[lastIndex] = player
            }
        }

        // установка плеера
        val targetPlayer = pool[targetPage]
        val currentPlayer = pool[currentPage]

        // Only when the page has settled (current equals target) are the neighbours emptied and
        // paused and the current player started. setForegroundMode(true) lets them keep decoder
        // resources while idle.
        if (currentPage == targetPage) {
            pool[currentPage - 1]?.apply{
                setForegroundMode(true)
                clearMediaItems()
                pause()
            }
            pool[currentPage + 1]?.apply{
                setForegroundMode(true)
                clearMediaItems()
                pause()
            }

            currentPlayer?.let {
                if (!currentPlayer.playWhenReady) currentPlayer.playWhenReady = true
            }
        }
    }

    /**
     * Wraps the player in a new Media3Player on each call; null when the page is outside the
     * window.
     */
    override fun get(index: Int): ExoWrapper? = playersPool[index]?.let{ Media3Player(it) }


    override fun prepareVideo(page: Int, videoId: String, forcePrepare: Boolean) {
        val player = playersPool[page]
        if (player != null) {
            // Reloads only when idle (states below STATE_BUFFERING), ended, or forced, so a page
            // already buffering or ready keeps its video.
            if (player.playbackState < Player.STATE_BUFFERING || player.playbackState == Player.STATE_ENDED || forcePrepare) {
                val uri = String.format("uma://video/%s", videoId)
                player.setMediaItem(MediaItem.fromUri(uri))
                player.prepare()
            }
        }
    }

    override fun releasePlayers() {
        with(playersPool){
            values.forEach {
                it.pause()
                it.release()
            }
            clear()
        }
        // Rebuilds the window at keys -2..2 whatever page was current before.
        initPlayers()
    }
}
