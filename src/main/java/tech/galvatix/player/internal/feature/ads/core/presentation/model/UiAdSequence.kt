package tech.galvatix.player.internal.feature.ads.core.presentation.model

/**
 * Presentation version of an ad sequence
 */
internal data class UiAdSequence(val ads: List<UiAdvert>, val skipAll: Boolean)
