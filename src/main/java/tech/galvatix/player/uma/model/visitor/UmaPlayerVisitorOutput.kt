/*
 * Read-only view of the visitor's playback values, which UmaPlayerVisitor implements; profile is
 * restated from UmaPlayerProfileVisitor, so both views read one property.
 */
package tech.galvatix.player.uma.model.visitor

import tech.galvatix.player.pub.provider.model.Content

interface UmaPlayerVisitorOutput : UmaPlayerProfileVisitor {
    val bandwidth: Long?
    val bitrate: Int
    val chunkUrl: String?
    val content: Content?
    val lastChunkTimeToCurrentTime: Pair<Long, Long>? // Shall we introduce a model type for this?
    val playWhenReady: Boolean
    override val profile: String?
    val viewerId: Int?
    val isEnabledCaptions: Boolean
}
