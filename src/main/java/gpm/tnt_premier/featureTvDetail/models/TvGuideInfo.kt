/*
 * Holds guide entries with an optional Day, defaulting to empty and null.
 */
package gpm.tnt_premier.featureTvDetail.models

data class TvGuideInfo(
    val itemsTvGuide: List<ItemTvGuide> = listOf(),
    val day: Day? = null
)
