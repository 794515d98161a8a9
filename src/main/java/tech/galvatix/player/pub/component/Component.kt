package tech.galvatix.player.pub.component

/**
 * A part of the player that can be registered with its component controller.
 */
interface Component
