package com.welvenex.logout.presentationlayer

import gpm.premier.component.presentationlayer.States
import one.premier.base.common.IState

/**
 * A null logoutState means no logout has started since the store was made or last reset.
 */
internal data class LogoutState(
    val logoutState: States<Unit>? = null
) : IState
