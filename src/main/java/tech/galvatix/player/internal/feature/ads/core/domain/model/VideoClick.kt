/*
 * Groups a click-through target with click-tracking and custom-click item lists, each optional.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class VideoClick(
    val clickThrough: VideoClickItem?,
    val clickTracking: List<VideoClickItem>?,
    @Suppress("UNUSED") val customClick: List<VideoClickItem>?
)
