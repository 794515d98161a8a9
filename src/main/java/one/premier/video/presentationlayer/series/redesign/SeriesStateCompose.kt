/*
 * Immutable UI state for the series section, holding selection, focus, retry and load-state fields
 * plus the film entity and season list that decide whether the section applies. The defaults
 * describe a first load, with a Pending state and loading from meta info.
 */
package one.premier.video.presentationlayer.series.redesign

import androidx.compose.runtime.Stable
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import one.premier.base.common.IState

@Stable
internal data class SeriesStateCompose(
    val isEmptySeries: Boolean = false,
    val selectedSeason: SeasonsItemUiModel? = null,
    val seriesPagingData: SeriesPagingData? = null,
    val needScrollToPreselectedPosition: Boolean = false,
    val isSeriesRowFocused: Boolean = false,
    val selectedEpisodeKey: String? = null,
    val isRetryClicked: Boolean = false,
    val filmEntity: FilmEntityUiModel? = null,
    val seasons: List<SeasonsItemUiModel>? = null,
    val isLoadingFromMetaInfo: Boolean = true,
    val seriesLoadState: States<Unit> = Pending()
) : IState {

    /**
     * film is null until filmEntity is set, and isSeriesSupported is then null too. For a movie
     * with a single ordinary season it yields false, and with seasons null or a TrailersItem
     * present it yields true.
     */
    val film: FilmUiModel?
        get() = filmEntity?.film

    // A movie with fewer than two seasons and no exclusive or trailer items has no series, unless it is a TV show
    fun isSeriesSupported(): Boolean? = film?.let { filmUiModel ->
        !(filmUiModel.type?.name == "movie" && seasons != null  && seasons?.size!! < 2 && seasons?.any { it is SeasonsItemUiModel.ExclusiveItem } != true && seasons?.any { it is SeasonsItemUiModel.TrailersItem } != true) || filmEntity?.isTvShow == true
    }
}
