package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Implements the model containing adverts.
 *
 * @property ads list of adverts.
 * @property skipAll flag whether we can skip all ads after.
 */
internal data class AdSequence(
    val ads: List<Ad>,
    val skipAll: Boolean,
)
