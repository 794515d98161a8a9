package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

/**
 * One HDS live stream entry of the option response; the player reads none of its fields.
 */
internal class Hd
