package tech.galvatix.player.components.advert.domain.model

/**
 * VAST model class.
 * Ad Server provides information about a video offset when Ad could be skipped.
 * @property time millis
 * @property percentage percentage of the ad duration
 */
class SkipOffset(val time: Long?, val percentage: Int?)
