package gpm.tnt_premier.objects.analytics.events

/**
 * Type of an analytics event sent to the backend.
 */
enum class AnalyticEventType {
    FRONT_EVENT,
}
