/*
 * Describes one stream option by bitrate, duration, size and a resolution given as text, width and
 * height.
 */
package gpm.tnt_premier.domain.entity.download

data class DownloadStream(
    val bitrate: String,
    val duration: Int,
    val size: Long,
    val resolution: Resolution,
) {
    data class Resolution(
        val text: String,
        val width: Int,
        val height: Int,
    )
}
