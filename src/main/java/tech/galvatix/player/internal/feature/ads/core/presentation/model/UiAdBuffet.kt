package tech.galvatix.player.internal.feature.ads.core.presentation.model

/**
 * Presentation version of an ad buffet
 */
internal data class UiAdBuffet(val ads: List<UiAdvert>)
