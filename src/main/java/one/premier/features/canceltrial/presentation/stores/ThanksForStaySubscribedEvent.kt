/*
 * One-off events for this screen, either opening the main screen or dismissing the dialog, each
 * with no data.
 */
package one.premier.features.canceltrial.presentation.stores

import one.premier.base.common.IEvent

sealed interface ThanksForStaySubscribedEvent: IEvent {
    data object OpenMainScreen: ThanksForStaySubscribedEvent
    data object DismissDialog: ThanksForStaySubscribedEvent
}
