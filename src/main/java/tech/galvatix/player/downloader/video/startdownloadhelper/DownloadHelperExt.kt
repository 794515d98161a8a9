/*
 * Chooses a quality by type number for BaseDownloadHelper.onPrepared.
 */
package tech.galvatix.player.downloader.video.startdownloadhelper

import tech.galvatix.player.common.data.quality.InternalQuality
import tech.galvatix.player.pub.model.Quality
import kotlin.math.abs

// Returns the quality of the given type, otherwise the nearest one among the qualities closest by type
fun List<Quality>.getNearQuality(qualityType: Int): Quality? {
    return firstOrNull {
        it.type == qualityType
    } ?: buildMap<Int, MutableList<Quality>> {
        this@getNearQuality.forEach {
            val absoluteDifference = abs(it.type - qualityType)
            getOrPut(absoluteDifference) { mutableListOf() }.add(it)
        }
    }.let { absoluteDiffToListMap ->
        val minKey = absoluteDiffToListMap.minOfOrNull { it.key }
        // An empty list has no minimum key, so the lookup and the result are null.
        absoluteDiffToListMap[minKey]
    }?.run {
        // The requested type is inserted and sorted among the ties, and the higher neighbour wins.
        // For example, 360 and 600 for 480 sort to [360, 480, 600], giving 600.
        val targetValueQuality = InternalQuality(qualityType)

        return@run this.toMutableList()
            .also { it.add(targetValueQuality) }
            .sortedBy { it.type }
            .run {
                val targetValueQualityIndex = indexOf(targetValueQuality)
                getOrNull(targetValueQualityIndex + 1)
                    ?: getOrNull(targetValueQualityIndex - 1)
            }
    }
}
