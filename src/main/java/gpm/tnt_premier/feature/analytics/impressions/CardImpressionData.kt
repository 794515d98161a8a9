/*
 * Pairs an arbitrary object with an integer index; equality and hashing compare both fields.
 */
package gpm.tnt_premier.feature.analytics.impressions

data class CardImpressionData(
    val data: Any,
    val index: Int,
)
