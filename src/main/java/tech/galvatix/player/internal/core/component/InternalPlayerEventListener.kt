package tech.galvatix.player.internal.core.component

/**
 * The same listener as [tech.galvatix.player.components.InternalPlayerEventListener], under the
 * package the internal components import it from.
 */
internal typealias InternalPlayerEventListener = tech.galvatix.player.components.InternalPlayerEventListener
