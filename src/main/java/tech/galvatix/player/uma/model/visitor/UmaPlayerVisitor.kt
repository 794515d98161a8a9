/*
 * Holds the player's changing runtime values in one object: other code writes them through the
 * input interface and reads them through the output one. The embedded listener handles only event
 * 22 and copies the play-when-ready and caption settings from the config in its first bundle
 * value. Profile updates arrive through onProfileChanged.
 */
package tech.galvatix.player.uma.model.visitor

import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener

/**
 * A visitor to all needed dynamic values.
 **/
class UmaPlayerVisitor : UmaPlayerVisitorInput, UmaPlayerVisitorOutput, ProfileChangeListener {
    override var bandwidth: Long? = null
    override var bitrate: Int = 0
    override var chunkUrl: String? = null
    override var content: Content? = null
    override var playWhenReady = false
    override var lastChunkTimeToCurrentTime: Pair<Long, Long>? = null
    override var profile: String? = null
    override var viewerId: Int? = null
    /**
     * Starts as true, and only the listener below can change it.
     */
    override var isEnabledCaptions: Boolean = true
        private set

    // Event 22 carries the player config as its first bundle value
    override val events: IntArray = intArrayOf(22)

    override val umaEventListener: EventListener = object : EventListener {
        override fun onEvent(event: Int, data: EventBundle?) {
            when(event) {
                22 -> {
                    val umaConfig = data?.get(0) as? BaseUmaConfig ?: return

                    // A null playWhenReady returns early, so captions also keep their earlier
                    // value.
                    playWhenReady = umaConfig.playWhenReady ?: return
                    isEnabledCaptions = umaConfig.enableCaption
                }
            }
        }
    }

    override fun onProfileChanged(profile: String?) {
        this.profile = profile
    }
}
