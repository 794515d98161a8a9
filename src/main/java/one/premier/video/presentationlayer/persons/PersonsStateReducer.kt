/*
 * Turns each PersonsActions value into a new PersonsState by copying the old one. Each branch
 * changes only the fields that its action is about.
 */
package one.premier.video.presentationlayer.persons

import one.premier.video.presentationlayer.contentcard.actions.PersonsActions

class PersonsStateReducer() {
    fun reduce(oldState: PersonsState, action: PersonsActions): PersonsState = when (action) {
        is PersonsActions.EmptyPersons -> oldState.copy(isEmptyPersons = true)

        is PersonsActions.LoadPersons -> oldState.copy(persons = action.persons)

        is PersonsActions.SelectPerson -> oldState.copy(selectedPerson = action.selectedPerson)

        is PersonsActions.Focused -> oldState.copy(isFocused = action.focused)

        is PersonsActions.OnRetryClicked -> oldState.copy(
            isRetryClicked = true,
            retryFocusIndex = action.focusIndex,
            retryFetchType = action.fetchType
        )

        is PersonsActions.OnRetryCompleted -> oldState.copy(
            isRetryClicked = false,
            retryFocusIndex = null,
            retryFetchType = null
        )
    }
}
