/*
 * Action carrying a logout state; a null state asks the store to reset.
 */
package com.welvenex.logout.presentationlayer

import gpm.premier.component.presentationlayer.States
import one.premier.base.common.IAction

internal data class Logout(
    val state: States<Unit>?
) : IAction
