package gpm.tnt_premier.feature.analytics.events.appOpen

/**
 * How the session was opened, sent as session_from of app state events.
 */
enum class SessionSource(val source: String) {
    PUSH("push"),
    LINK("link"),
    DIRECT("direct"),
}
