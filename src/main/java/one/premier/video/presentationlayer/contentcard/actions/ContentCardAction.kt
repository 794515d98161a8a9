/*
 * Defines content card actions dispatched as IAction, with ClearState as a singleton case.
 */
package one.premier.video.presentationlayer.contentcard.actions

import one.premier.base.common.IAction

sealed class ContentCardAction : IAction {

    data object ClearState : ContentCardAction()

    fun log() {
    }
}
