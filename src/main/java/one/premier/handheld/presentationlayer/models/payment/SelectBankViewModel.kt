/*
 * Keeps the bank-selection state in a MutableStateFlow and turns each SelectBankAction into a new
 * state through a private reducer. UI callbacks either go through obtainEvent, which replaces the
 * whole state with the reducer's result, or send one-off SelectBankEvent values into a buffered
 * channel. Several callbacks read isTextFieldFocused from the current state to choose which event
 * to send. The constructor launches SelectBankInitBlock in viewModelScope with this view model as
 * its scope.
 */
package one.premier.handheld.presentationlayer.models.payment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import one.premier.features.billing.sbp.SelectBankAction
import one.premier.features.billing.sbp.SelectBankEvent
import one.premier.features.billing.sbp.SelectBankState
import java.util.Locale

@StabilityInferred(parameters = 0)
class SelectBankViewModel : ViewModel() {
    private val stateFlow = MutableStateFlow(SelectBankState())
    private val reducer = SelectBankReducer()

    /**
     * trySend never suspends, so once the buffer is full further events are dropped; receiveAsFlow
     * hands each event to only one collector.
     */
    private val events = Channel<SelectBankEvent>(Channel.BUFFERED)
    val eventsFlow: Flow<SelectBankEvent> = events.receiveAsFlow()

    init {
        viewModelScope.launch {
            SelectBankInitBlock(
                scope = this@SelectBankViewModel
            )
        }
    }

    fun obtainEvent(action: SelectBankAction) {
        with(reducer) { stateFlow.value = reduce(stateFlow.value, action) }
    }

    fun onCloseKeyboard() {
        // Nothing is sent unless the field is currently focused.
        if (stateFlow.value.isTextFieldFocused) {
            events.trySend(SelectBankEvent.ClearFocus)
        }
    }

    fun onTapOutsideTablet() {
        // Focus takes priority: a tap outside while focused only clears focus, and a later tap,
        // once isTextFieldFocused is false, closes the dialog.
        if (stateFlow.value.isTextFieldFocused) {
            events.trySend(SelectBankEvent.ClearFocus)
        } else {
            events.trySend(SelectBankEvent.CloseDialog)
        }
    }

    fun onTextFieldFocusChanged(isFocused: Boolean) {
        obtainEvent(SelectBankAction.ChangeFocusState(isFocused))
        // Sent on every focus change, gained or lost, after the state already holds the new flag.
        events.trySend(SelectBankEvent.ExpendDialog)
    }

    fun state(): StateFlow<SelectBankState> = stateFlow.asStateFlow()

    internal fun onBanksLoadFailed() {
        events.trySend(SelectBankEvent.GetBanksFailed)
    }
}

private class SelectBankReducer {
    inline fun reduce(currentState: SelectBankState, action: SelectBankAction) : SelectBankState {
        // UpdateBanks resets filteredBanks to the full list, so an earlier filter is not reapplied
        // to new data; actions not matched here return the state unchanged.
        return when (action) {
            is SelectBankAction.Init -> currentState.copy(
                isTablet = action.isTablet,
                isChildProfile = action.isChildProfile
            )
            is SelectBankAction.UpdateBanks -> currentState.copy(
                banks = action.data.toImmutableList(),
                filteredBanks = action.data.toImmutableList()
            )
            // The text and input flag are reset here, and the full bank list is shown again.
            SelectBankAction.OnClearInput -> currentState.copy(
                filteredBanks = currentState.banks.toImmutableList(),
                inputText = "",
                showClearButton = false,
            )
            is SelectBankAction.OnInputChange -> {
                // Example: banks Alfa and Beta with text "AL" give query "al", so only Alfa
                // remains and the clear button shows; empty text matches every bank and hides the
                // button.
                val query = action.text.lowercase(Locale.ROOT)
                // Filters all banks, so a shorter query widens the list again.
                val filteredBanks = currentState.banks.filter { it.name.contains(query, ignoreCase = true) }
                currentState.copy(
                    filteredBanks = filteredBanks.toImmutableList(),
                    inputText = action.text,
                    showClearButton = query.isNotEmpty(),
                )
            }
            is SelectBankAction.ChangeFocusState -> {
                currentState.copy(
                    isTextFieldFocused = action.isFocused
                )
            }
            else -> currentState
        }
    }
}
