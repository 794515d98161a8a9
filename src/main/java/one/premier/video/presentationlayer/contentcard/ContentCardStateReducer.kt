/*
 * Turns each content card data action into a new ContentCardState, without changing the old state.
 * Most branches copy the old state and replace only the fields that the action carries. The film
 * entity moves through three wrappers: Pending while loading, Success with the loaded model, and
 * Fail with the error.
 */
package one.premier.video.presentationlayer.contentcard

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success

import one.premier.video.presentationlayer.contentcard.actions.MainContentCardDataAction

internal class ContentCardStateReducer {

    /**
     * This is a pure function. The caller must keep the returned state and pass it back in as
     * oldState for the next action.
     */
    fun reduce(oldState: ContentCardState, action: MainContentCardDataAction) : ContentCardState {
        // The when has no else branch, so it covers every subclass of the sealed action type.
        // Adding a new action will not compile until it gets its own branch here. ClearState
        // builds a fresh state that keeps only the subscription flags, filmInitData and
        // filmEntity. Every other field, canWatchByAge included, goes back to the constructor
        // default.
        return when(action) {
            is MainContentCardDataAction.SetContentData -> oldState.copy(
                canWatchByAge = action.canWatchByAge,
                hasSubscription = action.hasSubscription,
                filmEntity = Success(action.filmEntity),
                hasStartSubscription = action.hasStartSubscription,
            )

            is MainContentCardDataAction.FilmEntityPending -> oldState.copy(
                filmEntity = Pending(),
            )

            is MainContentCardDataAction.FilmEntityError -> oldState.copy(
                filmEntity = Fail(action.error),
            )

            is MainContentCardDataAction.SetSubscriptions -> oldState.copy(
                hasSubscription = action.hasSubscription,
                hasStartSubscription = action.hasStartSubscription,
            )

            is MainContentCardDataAction.ClearState -> ContentCardState(hasSubscription = oldState.hasSubscription, filmInitData = oldState.filmInitData, filmEntity = oldState.filmEntity, hasStartSubscription = oldState.hasStartSubscription)

            is MainContentCardDataAction.UpdateFilmInitData -> oldState.copy(filmInitData = action.filmInitData)
        }
    }

}
