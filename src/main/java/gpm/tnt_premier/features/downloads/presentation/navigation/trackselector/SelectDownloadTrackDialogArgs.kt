/*
 * Serializable arguments for the track-selection dialog: content descriptors, the offered tracks
 * and a transaction identifier.
 */
package gpm.tnt_premier.features.downloads.presentation.navigation.trackselector

import one.premier.base.navigation.ScreenTransactionIdentifier
import java.io.Serializable
import java.util.UUID

data class SelectDownloadTrackDialogArgs(
    val videoId: String?,
    val title: String?,
    val filmType: String?,
    val contentId: String?,
    val criticalStorageProgress: Int = 90,
    val downloadTrackInfos: List<DownloadTrackInfo>,
    override val identifier: Serializable = UUID.randomUUID()
) : Serializable, ScreenTransactionIdentifier
