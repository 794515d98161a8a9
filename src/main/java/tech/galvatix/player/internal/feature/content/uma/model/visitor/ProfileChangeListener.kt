package tech.galvatix.player.internal.feature.content.uma.model.visitor

/**
 * [tech.galvatix.player.uma.model.visitor.ProfileChangeListener] under the package the internal player code
 * imports it from.
 */
internal typealias ProfileChangeListener = tech.galvatix.player.uma.model.visitor.ProfileChangeListener
