/*
 * Player error carrying a required message about an invalid state.
 */
package one.premier.features.player.data.errors

internal data class PlayerIllegalStateError(override val message: String) : PlayerError()
