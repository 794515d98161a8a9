/*
 * Immutable state of a paged persons list. It holds focus, an empty flag, the paging flow, the
 * selected person and the details of a pending retry. PersonsStateReducer builds each new copy.
 */
package one.premier.video.presentationlayer.persons

import androidx.paging.PagingData

import gpm.tnt_premier.features.video.presentationlayer.uimodels.PersonUiModel

import kotlinx.coroutines.flow.Flow

import one.premier.base.common.IState

data class PersonsState(
    val isFocused: Boolean = false,
    val isEmptyPersons: Boolean = false,
    val persons: Flow<PagingData<PersonUiModel>>? = null,
    val selectedPerson: PersonUiModel? = null,
    val isRetryClicked: Boolean = false,
    val retryFocusIndex: Int? = null,
    val retryFetchType: String? = null
) : IState
