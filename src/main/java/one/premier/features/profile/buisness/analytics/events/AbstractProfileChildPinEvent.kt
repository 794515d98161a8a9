/*
 * Base analytics event for the child profile PIN settings. A subclass supplies only the action and
 * context, and this class builds the event name and the four event fields from them.
 */
package one.premier.features.profile.buisness.analytics.events

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

private const val PROFILE = "profile"

private const val PIN_KODY_DETSKOGO_PROFILYA = "nastroiki_profilya"

/**
 * The name joins three parts with hyphens. For example, action "success" gives
 * "profile-success-nastroiki_profilya". The same action also goes into event_action.
 */
abstract class AbstractProfileChildPinEvent(action: String, context: String) : AbstractEvent(name = listOf(PROFILE, action, PIN_KODY_DETSKOGO_PROFILYA).joinToString(separator = "-"), "event") {
    init {
        put(key = "event_category", value = PROFILE)
        put(key = "event_action", value = action)
        put(key = "event_label", value = PIN_KODY_DETSKOGO_PROFILYA)
        put(key = "event_context", value = context)
    }
}
