package tech.galvatix.player.uma.domain.model.option.success

/**
 * One HDS live stream entry of the option response; the player reads none of its fields.
 */
class Hd
