package tech.galvatix.player.uma.model.visitor

import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventListener

/**
 * Write side of the player visitor: the player and the provider store the dynamic values here;
 * [umaEventListener] is subscribed to the player [events] that carry values too.
 */
interface UmaPlayerVisitorInput {
    var bandwidth: Long?
    var bitrate: Int
    var chunkUrl: String?
    var content: Content?
    var lastChunkTimeToCurrentTime: Pair<Long, Long>?
    var viewerId: Int?
    val events: IntArray
    val umaEventListener: EventListener
}
