/*
 * Turns the track list given to the track selector into display entries. Each track with one of
 * four known qualities gets a localized label followed by its formatted file size. Tracks of any
 * other quality are dropped, and the remaining entries are sorted by quality.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.selector.utils

import android.content.Context
import android.text.format.Formatter
import gpm.tnt_premier.features.downloads.renritec.R
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.SelectDownloadTrackViewModel.SelectDownloadTrackScreenViewState.DownloadTrack
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation.SelectDownloadTrackScreenArgs.TrackInfo
import one.premier.base.player.quality.VideoQuality

/**
 * Tracks whose quality has no label resource come back as null from mapNotNull and are skipped.
 * The rest are ordered by VideoQuality's own comparison order, not by input order or by size.
 */
internal fun List<TrackInfo>.toSortedDownloadTracks(context: Context): List<DownloadTrack> {
    return this
        .mapNotNull { info ->
            val titleRes: Int? = when (info.quality) {
                VideoQuality.P1080 -> R.string.downloads_renritec_quality_title_highest
                VideoQuality.P720 -> R.string.downloads_renritec_quality_title_high
                VideoQuality.P480 -> R.string.downloads_renritec_quality_title_medium
                VideoQuality.P360 -> R.string.downloads_renritec_quality_title_low
                else -> null
            }

            if (titleRes != null) {
                // The size is formatted for the context's locale, and the platform picks the unit.
                // The title is the resource text, a space, then this size in parentheses.
                val size = Formatter.formatFileSize(context, info.size)
                val title = context.getString(titleRes) + " " + "($size)"

                DownloadTrack(
                    quality = info.quality,
                    title = title,
                    index = info.trackIndex
                )
            } else {
                null
            }
        }
        .sortedBy { it.quality }
}
