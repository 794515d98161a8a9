package tech.galvatix.player.internal.core.component.controller

/**
 * The component event manager, [tech.galvatix.player.components.controller.ComponentEventManager],
 * under the package the internal components import it from.
 */
internal typealias ComponentEventManager = tech.galvatix.player.components.controller.ComponentEventManager
