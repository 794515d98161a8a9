package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Implements the model containing icon click.
 *
 * @property iconClickThrough modify properties of an ad clicked.
 * @property iconClickTracking checks the click of an icon.
 */
@Suppress("CanBeParameter")
internal class IconClicks(
    val iconClickThrough: String,
    val iconClickTracking: String?,
)
