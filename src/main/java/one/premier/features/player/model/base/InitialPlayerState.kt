package one.premier.features.player.model.base

import one.premier.features.player.data.PlayerConfig
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.PlayerType

/**
 * The state a player of the given type starts from, and returns to on reset: every field at its
 * default, with the player type in its config.
 */
fun createInitialPlayerState(playerType: PlayerType): PlayerState =
    PlayerState(playerConfig = PlayerConfig(playerType = playerType))
