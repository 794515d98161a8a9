/*
 * @Immutable lets Compose treat every player action type as stable.
 */
package one.premier.features.player.actions

import androidx.compose.runtime.Immutable
import one.premier.base.redux.api.IAction

@Immutable
sealed interface PlayerAction : IAction
