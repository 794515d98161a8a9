/*
 * Immutable ad marker at startMs; new markers start unwatched by default.
 */
package one.premier.features.player.data

data class AdIndicator(
    val name: String,
    val startMs: Float,
    val isWatched: Boolean = false,
)
