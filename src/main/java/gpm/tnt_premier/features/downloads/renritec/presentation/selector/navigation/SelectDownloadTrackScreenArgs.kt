/*
 * Serializable arguments for the download track selection screen, carrying optional video details
 * and candidate tracks.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation

import java.io.Serializable
import java.util.UUID
import one.premier.base.navigation.ScreenTransactionIdentifier
import one.premier.base.player.quality.VideoQuality

/**
 * Identifier defaults to a new random UUID per instance, so equal fields alone don't make two args
 * equal.
 */
data class SelectDownloadTrackScreenArgs(
    val videoId: String?,
    val title: String?,
    val filmType: String?,
    val contentId: String?,
    val criticalStorageProgress: Int = 90,
    val trackInfos: List<TrackInfo>,
    override val identifier: Serializable = UUID.randomUUID(),
) : Serializable, ScreenTransactionIdentifier {
    data class TrackInfo(
        val quality: VideoQuality,
        val trackIndex: Int,
        val size: Long,
    ) : Serializable
}
