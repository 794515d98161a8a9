/*
 * App state event whose action is state.value. The label stays "open", so a non-null value gives
 * the name app-<value>-open.
 */
package gpm.tnt_premier.feature.analytics.events.appOpen

class AppStateEvent(
    state: StateOpenApp,
    sessionSource: SessionSource,
    hasNotificationPermission: Boolean?,
    store: Store
): AbstractAppStateEvent(
    action = state.value,
    context = null,
    sessionSource = sessionSource,
    hasNotificationPermission = hasNotificationPermission,
    store = store,
)
