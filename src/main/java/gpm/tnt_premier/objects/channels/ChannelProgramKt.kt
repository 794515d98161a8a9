/*
 * Builds a display title for a ChannelProgram, adding season, series and part labels only when its
 * first category is listed in META_INFO_CATEGORY_IDS.
 */
@file:JvmName("ChannelProgramKt")

package gpm.tnt_premier.objects.channels

fun ChannelProgram.titleSeasonSeriesPart(): String? {
    if (title.isNullOrEmpty()) {
        return null
    }
    val category = categoryList.firstOrNull()
    // An empty list gives a null id, which is never in the list, so the plain title is returned.
    val isMetaCategory = category?.id in ChannelProgram.META_INFO_CATEGORY_IDS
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
        // Index title.length holds the comma of the first appended ", ". For example, "Show" with
        // series 3 gives "Show, 3 серия", which becomes "Show. 3 серия".
        sb.replace(title.length, title.length + 1, ".")
    }

    return sb.toString()
}
