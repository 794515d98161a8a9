/*
 * Immutable download metadata: each field defaults to an empty string, zero or null, so callers
 * pass only the values they know, by name.
 */
package gpm.tnt_premier.domain.entity.download

data class DownloadExtras(
    val title: String = "",
    val imageUrl: String = "",
    val ageRestriction: Int? = null,
    val resolution: String = "",
    val bitrate: String = "",
    val timeStamp: Long = 0L,
    val vodId: String = "",
    val mediaId: String = "",
    val umaId: String = "",
    val licenceUrl: String = "",
    val customData: String = "",
    val jSessionId: String = "",
    val httpHeaderData: String = "",
    val series: Series? = null,
    val productId: String = "",
) {

    /**
     * Every field here defaults to null, so any part may be missing.
     */
    data class Series(
        val title: String? = null,
        val season: Int? = null,
        val episode: Int? = null,
    )

}
