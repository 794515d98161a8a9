/*
 * Groups formats by the quality type derived from width times height, storing each format's
 * position under its type key.
 */
package tech.galvatix.player.internal.feature.quality.data

import android.util.SparseArray

import androidx.media3.common.Format

internal object QualityTypeMapperByResolution : QualityMapper<Format> {

    override fun parse(collection: Collection<Format>): SparseArray<MutableList<Int>>? {
        val rawQualityData = SparseArray<MutableList<Int>>()
        for ((index, subEntry) in collection.withIndex()) {
            // An unknown -1 by -1 size gives null and is skipped; 1280 by 720 is 921,600, giving
            // type 5.
            val key = getQualityTypeBySize(subEntry.width, subEntry.height)
            if (key != null) {
                rawQualityData.push(key, index)
            }
        }
        return rawQualityData.takeIf { it.size() != 0 }
    }
}
