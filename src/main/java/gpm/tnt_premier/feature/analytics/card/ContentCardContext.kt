package gpm.tnt_premier.feature.analytics.card

import gpm.tnt_premier.feature.analytics.events.EventContext

/**
 * The context strings are the values sent with events. Renaming a constant keeps them, while
 * editing a string does not. WATCH_LIVE_BROADCAST is the context VideoContentButtonClick sends for
 * the same button; WATCH_BY_SUBSCRIPTION has no string in the tree and is the constant's own name
 * in lower case.
 */
enum class ContentCardContext(override val context: String) : EventContext {
    NONE(""),
    CONTENT("content"),
    CONTENT_CARD("kartochka_kontenta"),
    WATCH_FILM("smotret_film"),
    WATCH_SHOW("smotret_shou"),
    WATCH_SERIES("smotret_serial"),
    WATCH_CONCERT("smotret_koncert"),
    WATCH_TRAILER("smotret_treiler"),
    CONTINUE_WATCH("prodolzhit_prosmotr"),
    WATCH_BY_SUBSCRIPTION("watch_by_subscription"),
    WATCH_LIVE_BROADCAST("smotret_translyaciu"),
    ;
}
