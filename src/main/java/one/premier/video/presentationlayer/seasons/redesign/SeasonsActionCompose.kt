/*
 * Lists every flux action the seasons screen can send: updates from the player's local history,
 * film and init-data setup, season preselection and selection, state clearing, and the loading
 * outcomes of the film entity and of the seasons list.
 */
package one.premier.video.presentationlayer.seasons.redesign

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoDataUiModel
import gpm.tnt_premier.objects.FilmInitData
import one.premier.base.flux.IAction

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed class SeasonsActionCompose : IAction {
    data class UpdateFromPlayer(val localHistory: VideoDataUiModel?) : SeasonsActionCompose()
    data class Init(val film: FilmUiModel? = null) : SeasonsActionCompose()
    data class PreselectSeasonItem(val preselectedSeason: SeasonsItemUiModel?) : SeasonsActionCompose()
    data object ClearState : SeasonsActionCompose()
    data class UpdateFilmEntityAction(val filmEntity: FilmEntityUiModel?) : SeasonsActionCompose()
    data class FilmEntityError(val error: Throwable?) : SeasonsActionCompose()
    object FilmEntityPending : SeasonsActionCompose()
    data class UpdateFilmInitData(val filmInitData: FilmInitData?) : SeasonsActionCompose()

    data class SeasonSelected(val selectedSeason: SeasonsItemUiModel) : SeasonsActionCompose()

    object Pending : SeasonsActionCompose()
    /**
     * Grouping Success and Error under Result lets a handler match either outcome of the seasons
     * load with one branch.
     */
    sealed class Result : SeasonsActionCompose() {
        data class Success(val seasons: List<SeasonsItemUiModel>) : Result()
        /**
         * Open and not a data class, so it can be subclassed and its instances compare by
         * identity, not by error.
         */
        open class Error(val error: Throwable?) : Result()
    }
}
