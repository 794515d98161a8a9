/*
 * Holds the restrictions API endpoints, a replacement URL and a refresh period.
 */
package ru.welsavia.channelone.tv1player.api.model

class RestrictionsApiInfo(
    val restrictionsApiUrl: String,
    val restrictionsApiUrls: List<String>,
    val restrictionsReplacementUrl: String,
    val restrictionsRefreshPeriod: Long
) {
    /**
     * True when either the single URL or the list is non-empty; the other fields are not checked.
     */
    val isValid: Boolean get() = restrictionsApiUrl.isNotEmpty() || restrictionsApiUrls.isNotEmpty()
}
