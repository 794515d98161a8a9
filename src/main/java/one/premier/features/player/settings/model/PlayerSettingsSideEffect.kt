/*
 * Side effects for the player settings reducer; CloseDialog asks to dismiss settings.
 */
package one.premier.features.player.settings.model

import one.premier.base.redux.api.ISideEffect

internal sealed class PlayerSettingsSideEffect : PlayerSettingsAction, ISideEffect {

    data object CloseDialog : PlayerSettingsSideEffect()

}
