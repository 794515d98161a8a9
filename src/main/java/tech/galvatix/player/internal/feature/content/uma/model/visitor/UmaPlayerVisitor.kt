package tech.galvatix.player.internal.feature.content.uma.model.visitor

/**
 * [tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor] under the package the internal player code
 * imports it from.
 */
internal typealias UmaPlayerVisitor = tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor
