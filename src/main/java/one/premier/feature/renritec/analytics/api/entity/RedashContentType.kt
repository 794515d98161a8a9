package one.premier.feature.renritec.analytics.api.entity

/**
 * Gap class: the kind of content being played; value is what analytics receives.
 */
enum class RedashContentType(val value: String) {
    VIDEO("video"),
    LIVE("live"),
    TRAILER("trailer"),
}
