/*
 * Player error whose required message overrides the inherited message property.
 */
package one.premier.features.player.data.errors

data class IllegalState(
    override val message: String,
) : PlayerError()
