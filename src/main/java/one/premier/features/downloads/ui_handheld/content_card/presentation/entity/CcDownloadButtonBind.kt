/*
 * Bundles what a download button needs: its button type, the video id, optional film and video
 * objects, and a callback that receives each new top button state.
 */
package one.premier.features.downloads.ui_handheld.content_card.presentation.entity

import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder

internal data class CcDownloadButtonBind(
    val type: CcButtonType,
    val videoId: String,
    val film: Film?,
    val filmVideo: FilmVideo?,
    val onUpdate: (TopIconButtonBinder.States) -> Unit
)
