package tech.galvatix.player.internal.feature.content.uma.model.visitor

/**
 * [tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput] under the package the internal player code
 * imports it from.
 */
internal typealias UmaPlayerVisitorInput = tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput
