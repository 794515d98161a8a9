package gpm.tnt_premier.feature.analytics.events.showcases

import gpm.tnt_premier.feature.analytics.events.EventContext

/**
 * Contexts of showcase events, sent as event_context.
 */
enum class ShowcasesContext(override val context: String) : EventContext {
    POLKA("polka"),
}
