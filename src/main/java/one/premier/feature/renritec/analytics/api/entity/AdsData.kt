/*
 * Ad fields for analytics, each defaulting to an empty string when unset.
 */
package one.premier.feature.renritec.analytics.api.entity

data class AdsData(
    val adXUrl: String = "",
    val adFormat: String = ""
)
