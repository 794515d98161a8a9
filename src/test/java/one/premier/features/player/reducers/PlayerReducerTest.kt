package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.ContentInfo
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.PlayerType
import one.premier.features.player.model.base.createInitialPlayerState
import one.premier.features.player.data.ResumePointState
import one.premier.features.player.data.errors.PlayerRequirementsError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerReducerTest {

    private val reducer = PlayerReducer()
    private fun playback(id: String) = PlaybackModel(contentInfo = ContentInfo(contentId = id))

    @Test
    fun theFirstRestrictedPlaybackIsKeptUntilTheErrorIsCleared() {
        val auth = PlayerRequirementsError.AuthRequired(playback("film-1"))
        var state = reducer.reduce(createInitialPlayerState(PlayerType.FULLSCREEN), UpdateAction.RequirementsError(auth))
        assertEquals(auth, state.requirementsError)
        assertEquals(playback("film-1"), state.pendingRestrictedPlaybackTarget)

        // A later requirement, even with its own playback, does not replace the pending target.
        state = reducer.reduce(state, UpdateAction.RequirementsError(
            PlayerRequirementsError.SubscriptionRequired(null, null, playback("film-2"), null, isMainProfile = true, canWatchByAge = true)
        ))
        assertEquals(playback("film-1"), state.pendingRestrictedPlaybackTarget)
        state = reducer.reduce(state, UpdateAction.RequirementsError(PlayerRequirementsError.CreatePinRequired))
        assertEquals(playback("film-1"), state.pendingRestrictedPlaybackTarget)

        state = reducer.reduce(state, UpdateAction.RequirementsError(null))
        assertNull(state.requirementsError)
        assertNull(state.pendingRestrictedPlaybackTarget)
    }

    @Test
    fun resumePointUpdatesChangeOneFieldAndClearRestoresTheDefaults() {
        var state = reducer.reduce(createInitialPlayerState(PlayerType.FULLSCREEN), UpdateAction.UpdateResumePointState.UpdateResumePoint(42_000L))
        state = reducer.reduce(state, UpdateAction.UpdateResumePointState.UpdatePlayWhenReady(false))
        assertEquals(ResumePointState(resumePointMs = 42_000L, playWhenReady = false), state.resumePointState)

        state = reducer.reduce(state, UpdateAction.UpdateResumePointState.Clear)
        assertEquals(ResumePointState(), state.resumePointState)
    }
}
