package gpm.tnt_premier.feature.analytics.events.appOpen

/**
 * The notification permission as last stored; UNKNOWN until the app has learned it.
 */
enum class NotificationPermissionsState {
    ENABLED,
    DISABLED,
    BLOCKED,
    UNKNOWN,
}
