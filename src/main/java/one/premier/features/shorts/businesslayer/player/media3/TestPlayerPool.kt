/*
 * Implements the pool with no players: every control, prepare and release call does nothing, and
 * get always returns null.
 */
package one.premier.features.shorts.businesslayer.player.media3

import one.premier.features.shorts.businesslayer.player.ExoWrapper
import one.premier.features.shorts.businesslayer.player.IPlayerPool
import one.premier.features.shorts.businesslayer.player.TestExoWrapper

class TestPlayerPool: IPlayerPool {
    override fun controlPlayer(currentPage: Int, targetPage: Int) = Unit
    override fun get(index: Int): ExoWrapper? {
        return null
    }
    override fun getMediaItem(videoId: String): ExoWrapper {
        // Every media item request gets TestExoWrapper, whatever the videoId.
        return TestExoWrapper
    }
    override fun prepareVideo(page: Int, videoId: String, forcePrepare: Boolean) = Unit
    override fun releasePlayers() = Unit
}
