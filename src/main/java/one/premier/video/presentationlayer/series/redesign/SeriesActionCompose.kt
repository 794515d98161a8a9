/*
 * Defines the closed set of actions, each an IAction, for the series screen. They cover starting
 * up with a film, loading and paging episodes, changing seasons, focus and selection, retry, and
 * the per-season results of loading series and view history. Because the hierarchy is sealed, a
 * when over SeriesActionCompose can be exhaustive, so any such when must handle a newly added
 * subclass.
 */
package one.premier.video.presentationlayer.series.redesign

import androidx.paging.PagingData
import gpm.premier.component.presnetationlayer.States
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmVideoUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoViewHistoryUiModel
import kotlinx.coroutines.flow.Flow
import one.premier.base.flux.IAction

sealed class SeriesActionCompose: IAction {
    data object ClearState: SeriesActionCompose()

    data class InvalidateScrollPosition(
        val invalidateScroll: Boolean
    ): SeriesActionCompose()

    data class Initialize(
        val film: FilmUiModel,
        val preselectedVideo: FilmVideoUiModel?
    ) : SeriesActionCompose()

    /**
     * The view history is keyed first by season and then by a String per video. lastViewedVideo is
     * non-null, so a sender must already have a season and video to report.
     */
    data class LoadSeries(
        val viewHistory: Map<SeasonsItemUiModel, Map<String, VideoViewHistoryUiModel>>,
        val lastViewedVideo: Pair<SeasonsItemUiModel, FilmVideoUiModel>
    ) : SeriesActionCompose()

    /**
     * Data-class equality here compares the Flow reference, not the pages it would emit.
     */
    data class UpdateSeriesPagingData(
        val seriesPagingFlow: Flow<PagingData<VideoEntityUiModel>>
    ): SeriesActionCompose()

    data class ChangeSeason(
        val season: SeasonsItemUiModel?
    ): SeriesActionCompose()

    data class FocusedRow(val focused: Boolean): SeriesActionCompose()

    /**
     * A nullable Boolean gives three values: true, false and null.
     */
    data class SetRetry(val isRetrying: Boolean?): SeriesActionCompose()

    data class PreselectVideo(val video: FilmVideoUiModel?): SeriesActionCompose()

    data class CanHideSeries(val canHideSeries: Boolean): SeriesActionCompose()

    data class FocusSeries(val focusedItem: VideoEntityUiModel?): SeriesActionCompose()

    data class SelectSeries(val index: Int?): SeriesActionCompose()

    /**
     * Subclasses are plain classes, not data classes, so two Success instances for the same season
     * are not equal. The subclass alone fixes loadState.
     */
    sealed class SeriesLoadState(
        val galleryItem: SeasonsItemUiModel,
        val loadState: States<Unit>,
    ): SeriesActionCompose() {
        class Success(galleryItem: SeasonsItemUiModel) : SeriesLoadState(galleryItem, gpm.premier.component.presnetationlayer.Success(Unit))
        class Pending(galleryItem: SeasonsItemUiModel) : SeriesLoadState(galleryItem, gpm.premier.component.presnetationlayer.Pending())
        /**
         * The error goes only into the Fail state. It is not kept as a separate property.
         */
        class Fail(galleryItem: SeasonsItemUiModel, error: Throwable) : SeriesLoadState(galleryItem, gpm.premier.component.presnetationlayer.Fail(error))
        class InvalidData(galleryItem: SeasonsItemUiModel) : SeriesLoadState(galleryItem, gpm.premier.component.presnetationlayer.InvalidData())
    }

    /**
     * This mirrors SeriesLoadState but is a separate type, so a when can tell history results from
     * series results for the same season.
     */
    sealed class HistoryLoadState(
        val galleryItem: SeasonsItemUiModel,
        val loadState: States<Unit>,
    ): SeriesActionCompose() {
        class Success(galleryItem: SeasonsItemUiModel) : HistoryLoadState(galleryItem, gpm.premier.component.presnetationlayer.Success(Unit))
        class Pending(galleryItem: SeasonsItemUiModel) : HistoryLoadState(galleryItem, gpm.premier.component.presnetationlayer.Pending())
        class Fail(galleryItem: SeasonsItemUiModel, error: Throwable) : HistoryLoadState(galleryItem, gpm.premier.component.presnetationlayer.Fail(error))
        class InvalidData(galleryItem: SeasonsItemUiModel) : HistoryLoadState(galleryItem, gpm.premier.component.presnetationlayer.InvalidData())
    }
}
