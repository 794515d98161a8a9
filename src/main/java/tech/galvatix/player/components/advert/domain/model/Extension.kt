package tech.galvatix.player.components.advert.domain.model

/**
 * A validated VAST extension: its type (one of [ExtensionsType]) and its data.
 */
class Extension(
    val type: String,
    val data: String,
)
