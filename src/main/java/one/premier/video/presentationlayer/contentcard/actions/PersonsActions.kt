/*
 * Defines the actions for the content card's persons list: an empty state, a paged flow of
 * persons, a selection, focus changes and a retry pair.
 */
package one.premier.video.presentationlayer.contentcard.actions

import androidx.paging.PagingData
import gpm.tnt_premier.features.video.presentationlayer.uimodels.PersonUiModel
import kotlinx.coroutines.flow.Flow

sealed class PersonsActions : ContentCardAction() {
    data object EmptyPersons : PersonsActions()
    data class LoadPersons(val persons: Flow<PagingData<PersonUiModel>>) : PersonsActions()
    data class SelectPerson(val selectedPerson: PersonUiModel) : PersonsActions()
    data class Focused(val focused: Boolean) : PersonsActions()

    /**
     * Holds the fetch type as a string and the index to focus; OnRetryCompleted below is its
     * counterpart.
     */
    data class OnRetryClicked(val fetchType: String, val focusIndex: Int) : PersonsActions()
    data object OnRetryCompleted : PersonsActions()
}
