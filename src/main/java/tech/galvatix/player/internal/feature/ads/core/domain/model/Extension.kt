package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * A validated VAST extension: its type (one of [ExtensionsType]) and its data.
 */
internal class Extension(
    val type: String,
    val data: String,
)
