package tech.galvatix.player.components.advert.domain.model

/** The VideoClick element, holding clickThrough, clickTracking and customClick elements. */
class VideoClick(
    /** The clickThrough element. */
    val clickThrough: VideoClickItem?,
    /** The clickTracking elements. */
    val clickTracking: List<VideoClickItem>?,
    /** The customClick elements. */
    val customClick: List<VideoClickItem>?,
)
