/*
 * Closed set of navigation events, whose single case asks to go to the main screen.
 */
package gpm.premier.component.presentationlayer.navigation

import one.premier.base.common.IEvent

internal sealed class NavigateEvent : IEvent {
    data object ToMain : NavigateEvent()
}
