/*
 * Actions that can change SeasonsState. A result is either a list of seasons or an error that may
 * be null. Pending and SeasonSelected are separate actions.
 */
package one.premier.video.presentationlayer.seasons

import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem

import one.premier.base.common.IAction

sealed class SeasonsAction : IAction {
    sealed class Result : SeasonsAction() {
        data class Success(val seasons: List<SeasonsItem>) : Result()
        open class Error(val error: Throwable?) : Result()
    }

    data object Pending : SeasonsAction()
    data class SeasonSelected(val selectedSeason: SeasonsItem) : SeasonsAction()
}
