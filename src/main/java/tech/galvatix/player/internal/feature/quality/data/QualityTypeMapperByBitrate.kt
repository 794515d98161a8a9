/*
 * Groups formats by the quality type their bitrate falls into, storing each format's position in
 * the collection under its type key.
 */
package tech.galvatix.player.internal.feature.quality.data

import android.util.SparseArray

import androidx.media3.common.Format

internal object QualityTypeMapperByBitrate : QualityMapper<Format> {

    override fun parse(collection: Collection<Format>): SparseArray<MutableList<Int>>? {
        val rawQualityData = SparseArray<MutableList<Int>>()
        for ((index, subEntry) in collection.withIndex()) {
            val key = getQualityTypeByBitrate(subEntry.bitrate)
            if (key != null) {
                rawQualityData.push(key, index)
            }
        }
        // Null when no bitrate mapped, for example when every bitrate is negative.
        return rawQualityData.takeIf { it.size() != 0 }
    }
}
