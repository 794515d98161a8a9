/*
 * Actions that the thanks-for-staying-subscribed store reduces: Init carries the title and button
 * text, and the two click actions carry no data.
 */
package one.premier.features.canceltrial.presentation.stores

import one.premier.base.common.IAction

sealed interface ThanksForStaySubscribedAction: IAction {
    data class Init(val title: String, val buttonText: String): ThanksForStaySubscribedAction
    data object OnButtonClick: ThanksForStaySubscribedAction
    data object OnCloseClick: ThanksForStaySubscribedAction
}
