package tech.galvatix.player.internal.feature.content.uma.model.visitor

/**
 * [tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor] under the package the internal player code
 * imports it from.
 */
internal typealias UmaPlayerProfileVisitor = tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor
