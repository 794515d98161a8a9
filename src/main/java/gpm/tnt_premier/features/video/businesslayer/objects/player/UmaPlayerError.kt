/*
 * Holds a player error's optional code, critical flag, message and type.
 */
package gpm.tnt_premier.features.video.businesslayer.objects.player

data class UmaPlayerError(
    val code: Int?,
    val isCritical: Boolean,
    val message: String,
    val type: Int
)
