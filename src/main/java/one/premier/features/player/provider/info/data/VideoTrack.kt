/*
 * Describes one video track by its URL and a fallback flag.
 */
package one.premier.features.player.provider.info.data

data class VideoTrack(
    val url: String,
    val isFallback: Boolean
)
