package tech.galvatix.player.components.captions

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.MimeTypes
import tech.galvatix.player.common.domain.trackparser.TrackParser

/**
 * Implementation of [TrackParser] tuned for [Caption] common
 */
internal class CaptionParser(private val trackSelector: DefaultTrackSelector) : TrackParser() {

    /**
     * Returns a parameters builder with selection overrides cleared and renderers of [type] disabled
     */
    fun getClearedParamBuilderByType(type: Int): DefaultTrackSelector.Parameters.Builder? {
        // Mapped track info is null until tracks are known; returning null lets callers skip
        // changing the parameters.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return null

        val rendererIndices = getTrackIndices(mappedTrackInfo, type)

        return trackSelector.parameters
            .buildUpon().also {
                // Every renderer of this type is cleared and disabled; selectCaption re-enables
                // only the renderer that holds the matching track.
                rendererIndices.forEach { index ->
                    it.clearSelectionOverrides(index)
                    it.setRendererDisabled(index, true)
                }
            }
    }

    /**
     * Returns the [Caption] of the currently selected text track, if any
     */
    fun getCurrentCaption(
        trackSelectionArray: TrackSelectionArray
    ): Caption? {
        // Only the first selected text track with a label is used. Selections without a label are
        // skipped.
        return trackSelector.currentMappedTrackInfo
            ?.let { getTrackIndices(it, C.TRACK_TYPE_TEXT) }
            ?.asSequence()
            ?.mapNotNull { trackSelectionArray.get(it) }
            ?.filterIsInstance<ExoTrackSelection>()
            ?.mapNotNull { it.selectedFormat.label }
            ?.map { Caption(it) }
            ?.firstOrNull() //TODO Remove when you return more than one subtitle
    }


    /**
     * Receive all text track groups, then make list of [Format],
     * keep the SubRip ones with a label, and return them as a list of [Caption]
     * (null if there are none)
     */
    fun parse(): List<Caption>? {
        val result = mutableListOf<Caption>()

        // Null here means track info is not ready yet, not that no captions exist.
        val groups = trackSelector.currentMappedTrackInfo
            ?.let { it.getTrackGroupsByType(C.TRACK_TYPE_TEXT) } ?: return null

        (0 until groups.length).map { groups[it] }
            .forEach { group ->
                (0 until group.length)
                    .map { group.getFormat(it) }
                    .filter { it.sampleMimeType == MimeTypes.APPLICATION_SUBRIP }
                    .mapNotNull { it.label }
                    .map { Caption(it) }
                    .also { captions -> result += captions }
            }

        // An empty list becomes null, so "no text tracks" and "no labelled SubRip tracks" look the
        // same to callers.
        return if (result.isEmpty()) null else result
    }

    /**
     * Clears the current text track selection and, if [caption] has a title,
     * selects the first text track whose label matches it
     */
    fun selectCaption(caption: Caption?) {
        val newParam = getClearedParamBuilderByType(C.TRACK_TYPE_TEXT) ?: return
        // A null caption or title leaves all text renderers disabled, which turns captions off.
        if (caption?.title != null) {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return

            getTrackIndices(mappedTrackInfo, C.TRACK_TYPE_TEXT)
                .forEach { rendererIndex ->
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    var tup: Pair<Int, Int>? = null
                    // The labelled break stops at the first label match across all groups, so
                    // later tracks with the same label are ignored.
                    groups@ for (groupIndex in 0 until trackGroups.length) {
                        val group = trackGroups.get(groupIndex)
                        for (trackIndex in 0 until group.length) {
                            val format = group.getFormat(trackIndex)
                            if (format.label == caption.title) {
                                tup = Pair(groupIndex, trackIndex)
                                break@groups
                            }
                        }
                    }
                    // A renderer with no matching track stays disabled from the cleared builder.
                    tup?.let {
                        newParam.setSelectionOverride(
                            rendererIndex, trackGroups,
                            DefaultTrackSelector.SelectionOverride(it.first, it.second)
                        )
                            .setRendererDisabled(rendererIndex, false)
                    }
                }
        }
        // Applied even when nothing matched, so an unknown title also turns captions off.
        trackSelector.setParameters(newParam)
    }
}
