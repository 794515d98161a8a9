package gpm.tnt_premier.feature.analytics

/**
 * The name is fixed at construction, while params can still be changed until the event is sent.
 * Params, put and removeParams come from the events' AbstractEvent, so these events go through the
 * same params sources and trackers.
 */
abstract class AbstractEvent(
    name: String,
    screen: String? = null,
    prevScreen: String? = null,
) : gpm.tnt_premier.feature.analytics.events.AbstractEvent(name, "", screen, prevScreen) {

    open fun send() {
        Analytics.send(this, false)
    }
}
