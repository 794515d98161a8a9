/*
 * Holds a player error's fields, each nullable; its toString becomes exception messages.
 */
package one.premier.base.player.uma.utils

data class ErrorDetails(
    val authRequired: Boolean?,
    val message: String?,
    val type: String?,
    val code: Int?,
    val component: String?,
    val isCritical: Boolean?,
    val details: String?,
)
