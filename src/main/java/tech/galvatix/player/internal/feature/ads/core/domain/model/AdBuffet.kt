package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Implements the model containing adverts.
 *
 * @property ads list of adverts.
 */
internal data class AdBuffet (
    val ads: List<Ad>,
)
