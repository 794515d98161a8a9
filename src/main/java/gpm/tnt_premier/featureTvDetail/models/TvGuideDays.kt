/*
 * Pairs a title with an ordered list of Day values.
 */
package gpm.tnt_premier.featureTvDetail.models

data class TvGuideDays(
    val title: String,
    val days: List<Day>
)
