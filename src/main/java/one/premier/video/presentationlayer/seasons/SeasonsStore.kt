package one.premier.video.presentationlayer.seasons

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction

/**
 * The seasons store shared by the seasons and progress controllers. The selected season is kept as
 * lastViewedSeason.
 */
class SeasonsStore : AbstractStore<SeasonsState>(SeasonsState()) {

    override fun newState(oldState: SeasonsState, action: IAction): SeasonsState = when (action) {
        is SeasonsAction.Pending -> oldState.copy(seasons = Pending())
        is SeasonsAction.Result.Success -> oldState.copy(seasons = Success(action.seasons))
        is SeasonsAction.Result.Error -> oldState.copy(seasons = Fail(action.error))
        is SeasonsAction.SeasonSelected -> oldState.copy(lastViewedSeason = action.selectedSeason)
        else -> super.newState(oldState, action)
    }
}
