package one.premier.video.presentationlayer.series

import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import one.premier.base.flux.IAction

sealed class SeriesAction : IAction {
    data class Initialize(val filmEntity: FilmEntity, val isAuthorized: Boolean) : SeriesAction()

    data class ChangeSeason(val season: SeasonsItem) : SeriesAction()

    data class SetRetry(val isRetrying: Boolean) : SeriesAction()

    sealed class SeriesLoadState : SeriesAction() {
        data object Pending : SeriesLoadState()
        data object Success : SeriesLoadState()
        class Fail(val error: Throwable) : SeriesLoadState()
        data object InvalidData : SeriesLoadState()
    }
}
