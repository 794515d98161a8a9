package tech.galvatix.player.pub.model

/**
 * An error that a content provider reports when its data can't be fetched.
 */
interface ErrorType
