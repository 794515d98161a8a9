/*
 * Describes the series-related actions a content card can receive, from setup with an optional
 * film and its seasons through selection, focus, retry and paging updates, to load-state changes.
 * Each load-state action builds a matching States<Unit> value when constructed, so a handler can
 * read loadState without checking which subtype it has.
 */
package one.premier.video.presentationlayer.contentcard.actions

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import one.premier.video.presentationlayer.series.redesign.SeriesPagingData

sealed class SeriesActionCompose : ContentCardAction() {
    data class Initialize(
        val filmEntity: FilmEntityUiModel?,
        val seasons: List<SeasonsItemUiModel>?,
        val selectedSeason: SeasonsItemUiModel?,
    ) : SeriesActionCompose()

    data class SelectEpisode(val key: String?) : SeriesActionCompose()
    data class SelectSeason(val selectedSeason: SeasonsItemUiModel?) : SeriesActionCompose()

    data class OnFocusSeriesRow(val isFocused: Boolean) : SeriesActionCompose()

    data class OnRetryClicked(val isRetryClicked: Boolean) : SeriesActionCompose()

    data object EmptySeries : SeriesActionCompose()

    data class UpdateSeriesPagingData(val seriesPagingData: SeriesPagingData) : SeriesActionCompose()

    /**
     * Each subtype passes a fixed state to this constructor: Success and Pending hold the same
     * instance each time, while Error wraps its throwable in Fail.
     */
    sealed class SeriesLoadState(val loadState: States<Unit>) : SeriesActionCompose() {
        data object Success : SeriesLoadState(gpm.premier.component.presentationlayer.Success(Unit))

        /**
         * Error is a plain class, not a data class, so two Error actions are equal only if they
         * are the same object, even when their throwables match.
         */
        class Error(error: Throwable) : SeriesLoadState(Fail(error))

        data object Pending : SeriesLoadState(gpm.premier.component.presentationlayer.Pending())

        data object InvalidData : SeriesLoadState(gpm.premier.component.presentationlayer.InvalidData())
    }
}
