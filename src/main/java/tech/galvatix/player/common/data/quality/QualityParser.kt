/*
 * Builds the quality list for one track group. Track indices are grouped by quality type using the
 * first non-null result from resolution, then the resolution in the URIs, then bitrate. The list
 * starts with the shared auto entry.
 */
package tech.galvatix.player.common.data.quality

import android.net.Uri
import android.util.SparseArray

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup

internal object QualityParser {

    fun parseQuality(trackGroup: TrackGroup, uris: List<Uri>): List<InternalQuality> {
        val formats = (0 until trackGroup.length).mapNotNull {
            trackGroup.getFormat(it)
        }
        val qualityTypeMap: SparseArray<MutableList<Int>>? =
                QualityTypeMapperByResolution.parse(formats)
                        ?: QualityTypeMapperByUri.parse(uris)
                        ?: QualityTypeMapperByBitrate.parse(formats)

        val qualities = mutableListOf(InternalQuality.auto)
        val autoQualityList = mutableListOf<InternalQuality>()
        if (qualityTypeMap != null) {
            for (i in 0 until qualityTypeMap.size()) {
                val type = qualityTypeMap.keyAt(i)
                val trackIndices = qualityTypeMap.valueAt(i)
                autoQualityList.add(InternalQuality(type, trackIndices = trackIndices))
            }

            // SparseArray iterates keys in ascending order, so this puts the highest type right
            // after auto; e.g. tracks 1280x720, 640x360, 1920x1080 yield auto, 6, 5, 3.
            qualities.addAll(autoQualityList.sortedByDescending { it.type })
        }

        for (quality in qualities) {
            // the bitrate of a quality is taken from its first track
            val firstTrackIndex = quality.trackIndices?.firstOrNull() ?: continue
            if (firstTrackIndex < trackGroup.length) {
                val format: Format = trackGroup.getFormat(firstTrackIndex)
                quality.bitrate = format.bitrate
            }
        }

        return qualities
    }

}
