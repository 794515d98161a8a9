/*
 * Models one watch-history entry with the watched position and total length in seconds, and
 * derives a watched fraction from them.
 */
package gpm.tnt_premier.featureHistory.details.models

import gpm.tnt_premier.objects.PostModel

data class HistoryItem(
    val id: String,
    val umaId: String,
    val title: String,
    val passedSec: Long,
    val totalSec: Long,
    val imageUrl: String,
    val episode: String,
    val updateTime: String,
    val ageRestriction: Int?,
    val isFilm: Boolean,
    val episodeNum: Int?
) : PostModel {
    /**
     * Watched fraction, e.g. 30 of 120 seconds gives 0.25; a zero total yields 0 rather than NaN
     * or Infinity.
     */
    val progress: Float = if (totalSec == 0L) 0f else passedSec.toFloat() / totalSec
}
