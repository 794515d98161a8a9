package tech.galvatix.player.pub.provider.model

/**
 * What the host app hands to the player's load: each kind names the provider that turns it into
 * playable [Content].
 */
interface InputContent
