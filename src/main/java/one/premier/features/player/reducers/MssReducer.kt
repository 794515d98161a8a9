/*
 * Holds the season picker's state inside PlayerState. Showing or hiding it resets the selected
 * season to the current video's season. A load result turns fetched seasons into MssSeason items,
 * or records the failure with an empty list. Marking seasons pending clears the list, and reset
 * swaps in createMssPendingState. Every branch rebuilds PlayerState through withMssState.
 */
package one.premier.features.player.reducers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity

import kotlinx.collections.immutable.toImmutableList

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.states.MssSeason
import one.premier.features.player.data.states.MssState
import one.premier.features.player.data.states.createMssPendingState

internal class MssReducer : IPlayerReducer<UpdateAction.MssUpdateAction> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.MssUpdateAction,
    ): PlayerState {
        val mssState = currentState.mssState
        return when (action) {
            is UpdateAction.MssUpdateAction.ShowMss -> {
                // The selected season follows the playing video on every show or hide call, so a
                // season picked earlier is dropped. It is null when there is no playback model.
                currentState.withMssState(
                    mssState.copy(
                        isVisible = action.isVisible,
                        selectedSeason = currentState
                            .playbackModel
                            ?.currentVideoInfo
                            ?.seasonNumber,
                    ),
                )
            }

            is UpdateAction.MssUpdateAction.UpdatedSelectedSeason -> {
                currentState.withMssState(
                    mssState.copy(
                        selectedSeason = action.seasonNumber,
                    ),
                )
            }

            is UpdateAction.MssUpdateAction.UpdateLoadingResult -> {
                val newMssState = when {
                    action.result.isSuccess -> {
                        // Seasons without a number are dropped, and a missing episode count
                        // becomes 0. For example, numbers 1, null, 2 with counts 10, 8, null give
                        // [MssSeason(1, 10), MssSeason(2, 0)]. A successful result that is not a
                        // FilmEntity gives an empty list.
                        mssState.copy(
                            seasonsLoadState = Success(Unit),
                            seasons = (action.result.getOrNull() as? FilmEntity)
                                ?.seasons
                                .orEmpty()
                                .mapNotNull { season ->
                                    season.number?.let { seasonNumber ->
                                        MssSeason(seasonNumber.toInt(), season.episodeCount ?: 0)
                                    }
                                }
                                .toImmutableList(),
                        )
                    }

                    action.result.isFailure -> {
                        // The failure is stored with its exception, and the list is emptied so old
                        // seasons are not shown next to the error.
                        mssState.copy(
                            seasonsLoadState = Fail(action.result.exceptionOrNull()),
                            seasons = emptyList<MssSeason>().toImmutableList(),
                        )
                    }

                    else -> {
                        null
                    }
                }

                // A null new state means neither success nor failure matched, and the state is
                // left as it was.
                if (newMssState != null) {
                    currentState.withMssState(newMssState)
                } else {
                    currentState
                }
            }

            is UpdateAction.MssUpdateAction.SetSeasonsPending -> {
                // The list is cleared here, so the UI does not show old seasons while a new load
                // is pending.
                currentState.withMssState(
                    mssState.copy(
                        seasonsLoadState = Pending(),
                        seasons = emptyList<MssSeason>().toImmutableList(),
                    ),
                )
            }

            is UpdateAction.MssUpdateAction.ResetMss -> {
                // The whole MssState is replaced, which clears visibility, the selection and the
                // seasons at once.
                currentState.withMssState(createMssPendingState())
            }
        }
    }

    private fun PlayerState.withMssState(mssState: MssState) = copy(mssState = mssState)
}
