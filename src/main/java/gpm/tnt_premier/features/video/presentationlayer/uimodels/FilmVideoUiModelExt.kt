/*
 * Tells whether an item's event window contains a given moment.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import gpm.tnt_premier.features.video.presentationlayer.utils.parseEventDate

fun FilmVideoUiModel.isLiveBroadcast(nowMs: Long): Boolean {
    // A missing or unparseable date means not live; both bounds are inclusive.
    val startDateMs = startDate.parseEventDate()?.time ?: return false
    val endDateMs = endDate.parseEventDate()?.time ?: return false
    return startDateMs <= nowMs
            && nowMs <= endDateMs
}
