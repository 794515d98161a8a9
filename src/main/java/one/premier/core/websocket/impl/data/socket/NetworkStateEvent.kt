/*
 * Two connectivity transitions that NetworkStateObserver emits: the network coming back or going
 * away.
 */
package one.premier.core.websocket.impl.data.socket

/**
 * События состояния сети
 */
internal sealed interface NetworkStateEvent {
    data object NetworkRestored : NetworkStateEvent
    data object NetworkLost : NetworkStateEvent
}
