/*
 * Formats titles the same way as the ChannelProgram version, but checks the single category field
 * against a private copy of the category id list.
 */
@file:JvmName("ChannelProgramV2Kt")

package gpm.tnt_premier.objects.channels

private val metaInfoCategoryIds = listOf("2", "4", "6", "12", "13", "14", "15", "17", "19", "20", "23", "24", "25")

fun ChannelProgramV2.titleSeasonSeriesPart(): String? {
    if (title.isNullOrEmpty()) {
        return null
    }
    // A null category gives a null id, which is never in the list, so the title is returned
    // unchanged.
    val isMetaCategory = category?.id in metaInfoCategoryIds
    if (!isMetaCategory) {
        return title
    }
    val sb = StringBuilder(title)
    if (season > 0) {
        sb.append(". $season сезон")
    }
    if (series > 0) {
        sb.append(", $series серия")
    }
    if (part > 0) {
        sb.append(", $part часть")
    }
    // Without a season the leading ", " separator becomes ". "
    if (season == 0 && (series > 0 || part > 0)) {
        // For example, "Film" with season 0, series 2 and part 1 first reads "Film, 2 серия, 1
        // часть" and becomes "Film. 2 серия, 1 часть".
        sb.replace(title.length, title.length + 1, ".")
    }
    return sb.toString()
}
