/*
 * Groups formats by the quality type their bitrate falls into, keyed by position in the
 * collection; returns null when no bitrate fits, such as a negative one, so the caller can fall
 * back.
 */
package tech.galvatix.player.common.data.quality

import android.util.SparseArray

import com.google.android.exoplayer2.Format

internal object QualityTypeMapperByBitrate : QualityMapper<Format> {

    override fun parse(collection: Collection<Format>): SparseArray<MutableList<Int>>? {
        val qualityTypeMap = SparseArray<MutableList<Int>>()
        collection.forEachIndexed { index, format ->
            getQualityTypeByBitrate(format.bitrate)?.let {
                qualityTypeMap.push(it, index)
            }
        }
        if (qualityTypeMap.size() == 0) return null

        return qualityTypeMap
    }

}
