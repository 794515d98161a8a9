package one.premier.feature.renritec.analytics.api.entity

/**
 * Which video track failed: the main one or the fallback; value is what analytics receives.
 */
enum class RedashVideoTrackType(val value: String) {
    MAIN("main"),
    FALLBACK("fallback"),
}
