/*
 * Describes the selected video quality mode and its pixel dimensions, which default to zero.
 */
package one.premier.feature.renritec.analytics.api.entity

data class VideoQualityData(
    val qualityMode: RenritecAnalyticsQualityMode = RenritecAnalyticsQualityMode.Auto,
    val qualityHeight: Int = 0,
    val qualityWidth: Int = 0,
)
