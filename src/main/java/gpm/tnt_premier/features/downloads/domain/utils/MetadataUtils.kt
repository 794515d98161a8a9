/*
 * Builds display titles for downloaded content from its metadata. Each function combines the
 * series title with an episode title from buildFilmVideoTitle, falling back to the raw title when
 * that returns null.
 */
package gpm.tnt_premier.features.downloads.domain.utils

import android.content.Context

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata

fun PremierDownloadContentMetadata.getHumanTitle(context: Context): String? {
    val showTitle: String? = tvSeriesInfo?.title
    val customTitle: String? = context.buildFilmVideoTitle(
        filmVideoTitle = title,
        fullContentType = filmType,
        episodeNumber = episodeNumber,
        seasonNumber = seasonNumber
    ) ?: title
    return when {
        // Movies prefer the series title. Otherwise the built title wins, and the series title is
        // used only when the built title is null, so the result can still be null.
        isMovie -> showTitle ?: customTitle
        customTitle != null -> customTitle
        else -> showTitle
    }
}

fun PremierDownloadContentMetadata.getPlayerTitle(context: Context): String {
    val showTitle: String? = tvSeriesInfo?.title
    val customTitle: String? = context.buildFilmVideoTitle(
        filmVideoTitle = title,
        fullContentType = filmType,
        episodeNumber = episodeNumber,
        seasonNumber = seasonNumber
    ) ?: title

    return when {
        isMovie -> showTitle ?: customTitle ?: ""
        // When both parts are non-empty they are joined as "<series>. <episode title>". Every path
        // returns an empty string instead of null.
        showTitle.isNullOrEmpty().not() && customTitle.isNullOrEmpty().not() -> "$showTitle. $customTitle"
        else -> customTitle ?: ""
    }
}
