/*
 * Finds renderers in a MappedTrackInfo by renderer type. It returns either all matching indices or
 * the first match paired with its track groups, scanning indices 0 until rendererCount in
 * ascending order.
 */
package tech.galvatix.player.internal.feature.playback.trackparser

import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

internal open class TrackParser {

    fun getTrackIndices(trackInfo: MappingTrackSelector.MappedTrackInfo, type: Int): List<Int> {
        val language = mutableListOf<Int>()
        // The flatMap rescans once per match, and distinct drops the repeats. Example: types [2,
        // 1, 2] with type 2 map to [2, 1, 2], filter to [2, 2], flatMap to [0, 2, 0, 2] and end as
        // [0, 2]. If nothing matches, the list is empty.
        val trackIndexList = (0 until trackInfo.rendererCount)
            .map { trackGroupIndex -> trackInfo.getRendererType(trackGroupIndex) }
            .filter { foundTrackType -> foundTrackType == type }
            .flatMap { trackTypeFound ->
                (0 until trackInfo.rendererCount)
                    .filter { trackInfo.getRendererType(it) == trackTypeFound }
            }.distinct()
        language.addAll(trackIndexList)
        return language
    }

    /**
     * Receiver form of [getTrackIndices].
     */
    @JvmName("getTrackIndicesOf")
    fun MappingTrackSelector.MappedTrackInfo.getTrackIndices(type: Int): List<Int> =
        getTrackIndices(this, type)

    /**
     * Receiver form of [findFirstTrack] that gives null instead of throwing when no renderer has
     * the given type.
     */
    @JvmName("findFirstTrackOrNull")
    protected fun MappingTrackSelector.MappedTrackInfo.findFirstTrack(trackType: Int): Pair<Int, TrackGroupArray>? =
        (0 until rendererCount).asSequence()
            .filter { getRendererType(it) == trackType }
            .map { Pair(it, getTrackGroups(it)) }
            .firstOrNull()

    companion object {

        // first() throws NoSuchElementException when no renderer has the type. The lazy sequence
        // stops at the first match, so getTrackGroups runs once.
        @JvmStatic
        protected fun findFirstTrack(trackInfo: MappingTrackSelector.MappedTrackInfo, trackType: Int) =
            (0 until trackInfo.rendererCount).asSequence()
                .filter { trackInfo.getRendererType(it) == trackType }
                .map {
                    Pair(it, trackInfo.getTrackGroups(it))
                }.first()
    }
}
