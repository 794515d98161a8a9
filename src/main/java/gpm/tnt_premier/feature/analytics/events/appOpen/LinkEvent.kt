/*
 * Link event: the action is always "link" and the context is linkType.value. With the default
 * label, the name is "app-link-open".
 */
package gpm.tnt_premier.feature.analytics.events.appOpen

class LinkEvent(
    linkType: LinkType,
    sessionSource: SessionSource,
    hasNotificationPermission: Boolean?,
    store: Store
): AbstractAppStateEvent(
    action = "link",
    context = linkType.value,
    sessionSource = sessionSource,
    hasNotificationPermission = hasNotificationPermission,
    store = store,
) {
    companion object
}
