/*
 * Dialog state where only isVisible must be given; the rest default to null.
 */
package one.premier.features.player.data

data class ContinueWatchingDialogState(
    val isVisible: Boolean,
    val titleForPlayer: String? = null,
    val name: String? = null,
    val thumbnailUrl: String? = null,
)
