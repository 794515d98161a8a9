/*
 * Outcome returned from the track selection screen: chosen trackIndex, success flag and the
 * transaction identifier.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation

import java.io.Serializable
import one.premier.base.navigation.ScreenResultDispatcher

data class SelectDownloadTrackScreenResult(
    val trackIndex: Int,
    override val isSuccess: Boolean,
    override val identifier: Serializable,
) : ScreenResultDispatcher.Result
