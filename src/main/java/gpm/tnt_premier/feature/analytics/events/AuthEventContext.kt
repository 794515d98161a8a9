package gpm.tnt_premier.feature.analytics.events

/**
 * Where the sign-in prompt was shown, stored as event_context of auth events.
 */
enum class AuthEventContext(override val context: String) : EventContext {
    MODAL("modal"),
    PROFILE("profile"),
}
