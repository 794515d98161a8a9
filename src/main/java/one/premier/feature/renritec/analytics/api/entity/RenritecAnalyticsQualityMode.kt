package one.premier.feature.renritec.analytics.api.entity

/**
 * Whether the video quality was picked automatically or by the user; value is what analytics receives.
 */
enum class RenritecAnalyticsQualityMode(val value: String) {
    Auto("auto"),
    Manual("manual"),
}
