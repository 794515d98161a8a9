/*
 * Computes a new main content state from the old one and an action, changing only the fields that
 * action carries. The when has no else branch, so a new action case needs a branch here.
 */
package one.premier.video.presentationlayer.contentcard

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import one.premier.video.presentationlayer.contentcard.actions.MainContentCardAction

internal class MainContentCardStateReducer {

    fun reduce(oldState: MainContentState, action: MainContentCardAction): MainContentState {
        return when (action) {
            is MainContentCardAction.SetContentData -> {
                val canWatchByAge = action.canWatchByAge
                // Content data marks the film entity as loaded and replaces the age, subscription
                // and authorization flags together, then logs the result.
                oldState.copy(
                    filmEntityState = Success(action.filmEntity),
                    canWatchByAge = canWatchByAge,
                    hasSubscription = action.hasSubscription,
                    hasStartSubscription = action.hasStartSubscription,
                    isAuthorized = action.isAuthorized,
                ).apply { this.log() }
            }

            is MainContentCardAction.FilmEntityPending -> oldState.copy(filmEntityState = Pending())
            is MainContentCardAction.FilmEntityError -> oldState.copy(filmEntityState = Fail(action.error))
            is MainContentCardAction.UpdateFilmInitData -> oldState.copy(filmInitData = action.filmInitData)
            is MainContentCardAction.SetSubscriptions -> oldState.copy(
                hasSubscription = action.hasSubscription,
                hasStartSubscription = action.hasStartSubscription,
            )

            // This reducer never sets the init focus flag back to false.
            MainContentCardAction.SetInitFocusRequested -> oldState.copy(initFocusRequested = true)
        }
    }
}
