/*
 * Identifies the app name, app version and device for analytics.
 */
package one.premier.feature.renritec.analytics.api.entity

data class RenritecAnalyticsAppData(
    val appName: String,
    val appVersion: String,
    val deviceId: String,
)
