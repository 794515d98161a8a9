/*
 * Lists the two analytics event groups, each carrying its string name.
 */
package gpm.tnt_premier.feature.analytics.events

enum class EventGroup(val group: String) {
    IMPRESSIONS("impressions"),
    EVENT("event");
}
