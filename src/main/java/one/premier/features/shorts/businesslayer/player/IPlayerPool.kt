/*
 * Page-indexed pool contract that hands out ExoWrapper values, prepares a page's video, switches
 * playback between pages and releases its players.
 */
package one.premier.features.shorts.businesslayer.player

interface IPlayerPool {
    fun getMediaItem(videoId: String): ExoWrapper
    fun get(index: Int): ExoWrapper?
    fun prepareVideo(page: Int, videoId: String, forcePrepare: Boolean = false)
    fun controlPlayer(currentPage: Int, targetPage: Int)
    fun releasePlayers()
}
