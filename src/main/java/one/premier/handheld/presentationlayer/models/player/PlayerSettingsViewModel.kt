/*
 * Holds player settings state in a MutableStateFlow and updates it through PlayerSettingsReducer,
 * while one-off PlayerSettingsEvent values go out through a buffered channel. Back presses are the
 * only action checked before the reducer: on the default screen they close the dialog instead of
 * changing state.
 */
package one.premier.handheld.presentationlayer.models.player

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import one.premier.features.player.actions.PlayerSettingsAction
import one.premier.features.player.actions.PlayerSettingsEvent
import one.premier.features.player.data.SettingsScreen
import one.premier.features.player.data.SettingsState
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsReducer

@StabilityInferred(parameters = 0)
class PlayerSettingsViewModel : ViewModel() {

    private val stateFlow = MutableStateFlow(SettingsState())
    private val reducer = PlayerSettingsReducer()

    private val events = Channel<PlayerSettingsEvent>(capacity = Channel.BUFFERED)
    val eventsFlow: Flow<PlayerSettingsEvent> = events.receiveAsFlow()

    fun dispatch(action: PlayerSettingsAction) {
        // Example: OnBackClicked on SettingsScreen.Default sends CloseDialog and returns with
        // state unchanged; on any other screen the reducer decides the result.
        if (action is PlayerSettingsAction.OnBackClicked) {
            if (stateFlow.value.currentScreen == SettingsScreen.Default) {
                events.trySend(PlayerSettingsEvent.CloseDialog)
                return
            }
        }
        stateFlow.value = reducer.reduce(stateFlow.value, action)
    }

    fun state(): StateFlow<SettingsState> = stateFlow.asStateFlow()
}
