/*
 * Describes one catch-up entry by its images, age rating, slug, live flag and optional label.
 */
package gpm.tnt_premier.objects

data class CatchUpsItem(
    val id: Long,
    val poster: String?,
    val channelLogo: String?,
    val ageRestriction: String?,
    val slug: String,
    val isLive: Boolean,
    val label: CatchUpsLabel?
)
