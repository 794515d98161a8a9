package tech.galvatix.player.internal.feature.content.uma.domain.model.track

/**
 * The track category model, [tech.galvatix.player.uma.domain.model.track.Category], under the
 * package of the other track models.
 */
typealias Category = tech.galvatix.player.uma.domain.model.track.Category
