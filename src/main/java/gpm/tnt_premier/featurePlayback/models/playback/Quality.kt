/*
 * Describes a video track by height, width and bitrate; AUTO_QUALITY uses -1 for both dimensions
 * and zero bitrate.
 */
package gpm.tnt_premier.featurePlayback.models.playback

data class Quality constructor(
    val height: Int,
    val width: Int,
    val bitrate: Int,
) {
    companion object {

        const val AUTO_WIDTH: Int = -1
        const val AUTO_HEIGHT: Int = -1
        const val AUTO_BITRATE: Int = 0
        val AUTO_QUALITY = Quality(bitrate = Quality.AUTO_BITRATE, height = Quality.AUTO_HEIGHT, width = Quality.AUTO_WIDTH)
    }
}
