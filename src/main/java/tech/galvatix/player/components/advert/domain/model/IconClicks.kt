package tech.galvatix.player.components.advert.domain.model

/**
 * VAST model class.
 * Click information of an industry icon.
 *
 * @property iconClickThrough Url to be opened once the user clicks the creative.
 * @property iconClickTracking URL to be pinged once the user clicks the creative.
 */
class IconClicks(
    val iconClickThrough: String,
    val iconClickTracking: String?
)
