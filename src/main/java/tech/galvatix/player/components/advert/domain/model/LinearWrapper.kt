/*
 * Wrapper-level linear data: click, tracking and icons, with no media files, duration or skip
 * offset.
 */
package tech.galvatix.player.components.advert.domain.model

class LinearWrapper(
    val videoClick: VideoClick?,
    val trackingEvents: List<Tracking>?,
    val icons: List<Icon>?
)
