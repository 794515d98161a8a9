/*
 * Reduces season-screen actions into new copies of SeasonsStateCompose, covering the film, the
 * load results for seasons and the film entity, the chosen season and a resume position. Two
 * actions compute the resume position. UpdateFilmEntityAction brings server history and
 * UpdateFromPlayer brings local player progress, and each recomputes from its new value plus the
 * other value already in state, so the result does not depend on which arrives first. Season
 * selection also sets the isSelected holders on the season items themselves, outside the copied
 * state. ClearState returns a fresh default state.
 */
package one.premier.video.presentationlayer.seasons.redesign

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoDataUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoViewHistoryUiModel
import java.util.concurrent.TimeUnit
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction

class SeasonsStoreCompose : AbstractStore<SeasonsStateCompose>(SeasonsStateCompose()) {
    // Starts from the beginning when the video is watched or the progress has reached its duration
    private fun calculateResumePosition(history: VideoViewHistoryUiModel?, videoData: VideoDataUiModel?): Int {
        // Player progress in milliseconds is preferred over the history position in seconds, and
        // the conversion truncates: 90500 ms becomes 90 s.
        val watchProgress = videoData?.viewProgressMs?.let { TimeUnit.MILLISECONDS.toSeconds(it).toInt() }
            ?: history?.position ?: 0
        val watched = history?.watched == true
        // The duration falls back from the player's film to the history video, and is 0 when
        // neither is known.
        val duration = videoData?.filmVideo?.duration ?: history?.video?.duration ?: 0
        // Progress at or beyond a known duration counts as finished: progress 3599 with duration
        // 3600 resumes at 3599.
        val resumePosition = if (watched || watchProgress == duration || (duration > 0 && watchProgress > duration)) {
            0
        } else {
            watchProgress
        }
        return resumePosition
    }

    override fun newState(oldState: SeasonsStateCompose, action: IAction): SeasonsStateCompose {
        return when (action) {
            is SeasonsActionCompose.Init -> {
                oldState.copy(film = action.film)
            }

            is SeasonsActionCompose.Pending -> {
                oldState.copy(seasons = Pending())
            }

            is SeasonsActionCompose.FilmEntityPending -> {
                oldState.copy(filmEntity = Pending())
            }

            is SeasonsActionCompose.FilmEntityError -> {
                oldState.copy(filmEntity = Fail(action.error))
            }

            is SeasonsActionCompose.Result.Error -> {
                oldState.copy(seasons = Fail(action.error))
            }

            is SeasonsActionCompose.Result.Success -> {
                oldState.copy(seasons = Success(action.seasons))
            }

            is SeasonsActionCompose.SeasonSelected -> {
                val selectedSeason = action.selectedSeason
                // The old flag is cleared before the new one is set, so the new season always ends
                // up selected even if it is the same item. The check only skips a redundant write.
                if (selectedSeason != oldState.lastViewedSeason) {
                    oldState.lastViewedSeason?.isSelected?.value = false
                }
                selectedSeason.isSelected.value = true
                oldState.copy(selectedSeason = action.selectedSeason, lastViewedSeason = selectedSeason)
            }

            is SeasonsActionCompose.PreselectSeasonItem -> {
                val preselectedSeason = action.preselectedSeason
                // Unlike SeasonSelected, this clears the previous flag without comparing. The flag
                // is set again right after, so it stays correct when both are the same item.
                preselectedSeason?.let {
                    oldState.lastViewedSeason?.isSelected?.value = false
                    preselectedSeason.isSelected.value = true
                }
                preselectedSeason?.let {
                    oldState.copy(preselectedSeason = preselectedSeason, lastViewedSeason = preselectedSeason)
                } ?: oldState.copy(preselectedSeason = action.preselectedSeason)
            }

            is SeasonsActionCompose.UpdateFromPlayer -> {
                // This history is set by UpdateFilmEntityAction and is null until that action has
                // run.
                val history = oldState.history
                oldState.copy(
                    resumePosition = calculateResumePosition(history, action.localHistory),
                    localHistory = action.localHistory,
                )
            }

            is SeasonsActionCompose.UpdateFilmEntityAction -> {
                // Only the first history entry is used. A null entity or an empty list gives null
                // history, so progress falls back to local player data.
                val history = action.filmEntity?.viewHistory?.firstOrNull()
                val resumePosition = calculateResumePosition(history, oldState.localHistory)
                oldState.copy(
                    filmEntity = Success(action.filmEntity),
                    history = history,
                    resumePosition = resumePosition,
                )
            }

            is SeasonsActionCompose.UpdateFilmInitData -> {
                oldState.copy(filmInitData = action.filmInitData)
            }

            is SeasonsActionCompose.ClearState -> {
                SeasonsStateCompose()
            }

            else -> super.newState(oldState, action)
        }
    }
}
