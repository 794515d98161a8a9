/*
 * Reduces a Logout action by replacing logoutState with the action's state; any other action goes
 * to AbstractStore's own newState.
 */
package com.welvenex.logout.presentationlayer

import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore

internal class LogoutStore : AbstractStore<LogoutState>(LogoutState()) {

    override fun newState(oldState: LogoutState, action: IAction): LogoutState {
        return when (action) {
            is Logout -> oldState.copy(logoutState = action.state)
            else -> super.newState(oldState, action)
        }
    }
}
