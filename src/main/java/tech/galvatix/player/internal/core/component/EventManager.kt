package tech.galvatix.player.internal.core.component

/**
 * The player event manager, [tech.galvatix.player.common.domain.EventManager], under the package
 * the internal components import it from.
 */
typealias EventManager = tech.galvatix.player.common.domain.EventManager
