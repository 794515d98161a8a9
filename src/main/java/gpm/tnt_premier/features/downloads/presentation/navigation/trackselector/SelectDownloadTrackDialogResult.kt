/*
 * Outcome of the track-selection dialog, returned through ScreenResultDispatcher with its
 * request's identifier.
 */
package gpm.tnt_premier.features.downloads.presentation.navigation.trackselector

import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.player.quality.VideoQuality
import java.io.Serializable

data class SelectDownloadTrackDialogResult(
    val videoQuality: VideoQuality?,
    override val isSuccess: Boolean,
    override val identifier: Serializable
): ScreenResultDispatcher.Result
