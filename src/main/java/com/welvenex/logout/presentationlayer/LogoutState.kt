package com.welvenex.logout.presentationlayer

import gpm.premier.component.presentationlayer.States
import one.premier.base.common.IState

/**
 * A null logoutState means no Logout action has reached this store yet.
 */
internal data class LogoutState(
    val logoutState: States<Unit>? = null
) : IState
