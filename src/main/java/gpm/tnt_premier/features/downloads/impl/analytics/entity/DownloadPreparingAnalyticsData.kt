/*
 * Holds the video id and balancer URL of the item being prepared.
 */
package gpm.tnt_premier.features.downloads.impl.analytics.entity

data class DownloadPreparingAnalyticsData(
    val videoId: String? = null,
    val balancerUrl: String? = null
)
