/*
 * Groups formats by the quality type derived from width and height, storing each format's
 * position; returns null if no format yields a type, e.g. when both sides are negative.
 */
package tech.galvatix.player.common.data.quality

import android.util.SparseArray

import com.google.android.exoplayer2.Format

internal object QualityTypeMapperByResolution : QualityMapper<Format> {

    override fun parse(collection: Collection<Format>): SparseArray<MutableList<Int>>? {
        val qualityTypeMap = SparseArray<MutableList<Int>>()
        collection.forEachIndexed { i, format ->
            getQualityTypeBySize(format.width, format.height)?.let {
                qualityTypeMap.push(it, i)
            }
        }
        if (qualityTypeMap.size() == 0) return null

        return qualityTypeMap
    }
}
