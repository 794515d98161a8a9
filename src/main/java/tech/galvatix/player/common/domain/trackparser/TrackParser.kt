/*
 * Helpers that find renderers of a given track type in ExoPlayer's MappedTrackInfo by scanning
 * renderer indices from 0 to rendererCount.
 */
package tech.galvatix.player.common.domain.trackparser

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

internal open class TrackParser {

    /**
     * Returns the track group array of the lowest-indexed renderer with the given type, or null
     * when no renderer has it.
     */
    fun MappingTrackSelector.MappedTrackInfo.getTrackGroupsByType(type: @C.TrackType Int): TrackGroupArray? {
        return (0 until rendererCount)
            .filter { getRendererType(it) == type }
            .map { getTrackGroups(it) }
            .firstOrNull()
    }

    /**
     * Returns renderer indices, not track indices, of every renderer with the given type in
     * ascending order, or an empty list when none match.
     */
    fun getTrackIndices(trackInfo: MappingTrackSelector.MappedTrackInfo, type: @C.TrackType Int): List<Int> =
        arrayListOf<Int>().also { list ->
            (0 until trackInfo.rendererCount)
                .map { trackInfo.getRendererType(it) }
                .filter { it == type }
                .distinct()
                .forEach { rendererType ->
                    val indicesByType = (0 until trackInfo.rendererCount).filter { it ->
                        trackInfo.getRendererType(it) == rendererType
                    }
                    list.addAll(indicesByType)
                }
        }
}
