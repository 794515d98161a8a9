package tech.galvatix.player.components.advert.domain.model

/**
 * VAST model class.
 * Contains information about how to display the Creative.
 * @property duration Linear duration. */
class Linear(
    val skipOffset: SkipOffset?,
    val duration: Long,
    val mediaFiles: List<MediaFile>,
    val videoClick: VideoClick?,
    val trackingEvents: List<Tracking>?,
    val adParameters: AdParameters?,
    val icons: List<Icon>?,
)
