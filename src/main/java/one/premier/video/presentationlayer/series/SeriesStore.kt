package one.premier.video.presentationlayer.series

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.InvalidData
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction

class SeriesStore : AbstractStore<SeriesState>(SeriesState()) {

    override fun newState(oldState: SeriesState, action: IAction): SeriesState = when (action) {
        // A new film starts over: no season selected, nothing loaded yet.
        is SeriesAction.Initialize -> SeriesState(filmEntity = action.filmEntity, isAuthorized = action.isAuthorized)
        is SeriesAction.ChangeSeason -> {
            // Only the first season of the film comes with the film entity's videos.
            val isFirstSeason = oldState.seasonItem == null
            oldState.copy(
                seasonItem = action.season,
                seriesLoadState = null,
                shouldLoadPageInfo = !isFirstSeason,
                isLoadingFromMetaInfo = isFirstSeason,
            )
        }
        is SeriesAction.SetRetry -> oldState.copy(isRetrying = action.isRetrying)
        is SeriesAction.SeriesLoadState.Pending -> oldState.copy(seriesLoadState = Pending())
        is SeriesAction.SeriesLoadState.Success -> oldState.copy(seriesLoadState = Success(Unit))
        is SeriesAction.SeriesLoadState.Fail -> oldState.copy(seriesLoadState = Fail(action.error))
        is SeriesAction.SeriesLoadState.InvalidData -> oldState.copy(seriesLoadState = InvalidData())
        else -> super.newState(oldState, action)
    }
}
