package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Implements the model containing ad system.
 *
 * @property version version of ad system.
 * @property content content of ad system.
 */
@Suppress("CanBeParameter")
internal class AdSystem(
    val version: String?,
    val content: String,
)
