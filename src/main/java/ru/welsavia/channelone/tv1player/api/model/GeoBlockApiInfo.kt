/*
 * Holds allowed and forbidden country lists plus a replacement MIME type and optional URL.
 */
package ru.welsavia.channelone.tv1player.api.model

class GeoBlockApiInfo(
    val allowedCountries: List<String>,
    val forbiddenCountries: List<String>,
    val geoRestrictionsReplacementMimeType: String,
    val geoRestrictionsReplacementUrl: String?
)
