/*
 * Keeps the state of a persons list: whether it has focus, a paged flow of person items and the
 * selected person. newState turns each action into a copy of the old state with one field changed,
 * and passes other actions to the base store.
 */
package one.premier.video.presentationlayer.persons

import androidx.paging.PagingData
import gpm.tnt_premier.features.video.presentationlayer.models.PersonItem
import kotlinx.coroutines.flow.Flow
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.base.flux.IState

class PersonsStore : AbstractStore<PersonsStore.State>(State()) {

    /**
     * Defaults mean unfocused, with no persons flow and no selection until actions set them.
     */
    data class State(
        val isFocused: Boolean = false,
        val persons: Flow<PagingData<PersonItem>>? = null,
        val selectedPerson: PersonItem? = null,
    ) : IState

    sealed class Actions : IAction {
        data class Focused(val focused: Boolean) : Actions()

        data class SelectPerson(val selectedPerson: PersonItem) : Actions()

        /**
         * Carries the paging flow itself, so the state holds a flow rather than loaded items.
         */
        data class LoadPersons(val persons: Flow<PagingData<PersonItem>>) : Actions()
    }

    override fun newState(oldState: State, action: IAction): State = when (action) {
        is Actions.SelectPerson -> oldState.copy(selectedPerson = action.selectedPerson)
        is Actions.LoadPersons -> oldState.copy(persons = action.persons)
        is Actions.Focused -> oldState.copy(isFocused = action.focused)

        else -> super.newState(oldState, action)
    }

}
