/*
 * Pairs a video quality with its size, serializable so lists travel in dialog arguments.
 */
package gpm.tnt_premier.features.downloads.presentation.navigation.trackselector

import one.premier.base.player.quality.VideoQuality
import java.io.Serializable

data class DownloadTrackInfo(
    val quality: VideoQuality,
    val size: Long
): Serializable
