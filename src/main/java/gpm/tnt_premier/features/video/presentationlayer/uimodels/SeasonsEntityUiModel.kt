/*
 * Groups an immutable list of seasons with a last-viewed and a selected season, either of which
 * may be null.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable
import gpm.tnt_premier.objects.FilmSeason
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class SeasonsEntityUiModel(
    val seasons: ImmutableList<FilmSeason>,
    val lastViewSeason: Int?,
    val selectedSeason: Int?
)
