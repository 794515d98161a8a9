package tech.galvatix.player.components.advert.domain.model

/**
 * VAST model class.
 * The URL of the static resource, and the creative type.
 * @property creativeType    The creative type of the resource.
 * @property url             The URL.
 */
class StaticResource(
    val creativeType: String,
    val url: String
)
