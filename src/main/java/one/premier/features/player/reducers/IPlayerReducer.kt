/*
 * Binds the generic reducer to PlayerState, so each player reducer names only its action type.
 */
package one.premier.features.player.reducers

import one.premier.base.redux.api.IReducer
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.data.PlayerState

internal interface IPlayerReducer<TAction : PlayerAction> : IReducer<PlayerState, TAction>
