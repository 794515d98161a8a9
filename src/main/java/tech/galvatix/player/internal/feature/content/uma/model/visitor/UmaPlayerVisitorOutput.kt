package tech.galvatix.player.internal.feature.content.uma.model.visitor

/**
 * [tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput] under the package the internal player code
 * imports it from.
 */
internal typealias UmaPlayerVisitorOutput = tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput
