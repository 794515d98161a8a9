/*
 * Turns selected actions into the CloseDialog side effect through the dispatcher and leaves all
 * state changes to the reducer. It reads state only through the actualState lambda.
 */
package one.premier.features.player.settings.model

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.base.redux.base.BaseMiddleware

internal class PlayerSettingsMiddleware(
    dispatcher: IGenericsDispatcher<PlayerSettingsAction>
) : BaseMiddleware<PlayerSettingsState, PlayerSettingsAction, PlayerSettingsAction>(dispatcher) {
    override fun consume(actualState: () -> PlayerSettingsState, action: PlayerSettingsAction) {
        when (action) {
            is PlayerSettingsAction.OnVideoQualitySelected -> dispatcher.dispatch(PlayerSettingsSideEffect.CloseDialog)
            is PlayerSettingsAction.OnBackClicked -> {
                // Back closes the dialog only if the state read here is on the Default screen.
                if (actualState().currentScreen == SettingsScreen.Default) {
                    dispatcher.dispatch(PlayerSettingsSideEffect.CloseDialog)
                }
            }
            else -> {}
        }
    }
}
