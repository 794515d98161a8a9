/*
 * Player screen actions; Exit is the only one declared.
 */
package one.premier.features.player.state.screen

import one.premier.base.redux.api.IAction

internal sealed interface PlayerScreenEvent : IAction {
    data object Exit : PlayerScreenEvent
}
