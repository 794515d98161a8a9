/*
 * Supplies the string that AbstractTypedEvent stores as event_context when it is non-blank.
 */
package gpm.tnt_premier.feature.analytics.events

interface EventContext {
    val context: String
}
