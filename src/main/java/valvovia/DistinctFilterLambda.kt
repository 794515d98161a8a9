package valvovia

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.history.VideoViewHistory

/**
 * Adds the video id of the history entry to [list] unless it is already there;
 * a missing id is replaced by a generated one.
 */
internal suspend fun distinctVideoHistoryId(
    videoViewHistory: VideoViewHistory,
    list: MutableList<String>,
): Boolean {
    // A List<String> holds no null, so a missing id never matches here and always takes the
    // generated-id branch.
    return if (list.contains(videoViewHistory.video?.id))
        false
    else {
        val id = videoViewHistory.video?.id
            ?: java.util.UUID.randomUUID().toString()
        // For a standard list, add returns true, so a new id reports true.
        list.add(id)
    }
}

internal suspend fun distinctCardgroupId(
    resultsItemCardgroup: ResultsItemCardgroup,
    list: MutableList<String?>,
): Boolean {
    val id = resultsItemCardgroup.id
    val contains = list.contains(id)
    // Unlike distinctVideoHistoryId, a null id is never stored and yields false.
    return if (!contains && id != null) {
        list.add(id)
        true
    } else {
        false
    }
}
