/*
 * Reads and changes the text-track selection of a track selector, using TrackParser helpers to
 * find text renderers. parse lists caption titles from the first text renderer. selectCaption
 * starts from a cleared builder and overrides each text renderer to the format whose label matches
 * the chosen title. getCurrentCaption reads the title back from an active selection. Every method
 * needs the selector's current mapped track info (l()) and returns early or null while it is
 * missing.
 */
package tech.galvatix.player.internal.feature.caption

import valvovia.l3.g0
import valvovia.p3.n
import valvovia.p3.v
import valvovia.p3.z
import valvovia.vl.t
import tech.galvatix.player.internal.feature.playback.trackparser.TrackParser

internal class CaptionParser(private val trackSelector: n) : TrackParser() {
    fun selectCaption(caption: Caption?) {
        // 3 is the text track type
        val builder: n.d.a = getClearedParamBuilderByType(3) ?: return

        // A null caption applies the cleared builder with no override, which leaves the text
        // renderers as getClearedParamBuilderByType set them.
        val captionTitle = caption?.title ?: run {
            trackSelector.z(builder)
            return
        }

        val groups = trackSelector.l() ?: return

        val captionsRendererIndices = getTrackIndices(groups, 3)
        captionsRendererIndices.forEach { mappedTrackRendererIndex ->
            val trackGroups = groups.d(mappedTrackRendererIndex)
            // first (group index, format index) whose label matches the caption title
            val indexPair: t<Int, Int>? = (0 until trackGroups.a).firstNotNullOfOrNull { groupIndex ->
                val trackGroup = trackGroups.a(groupIndex)
                (0 until trackGroup.a_6).firstNotNullOfOrNull { formatIndex ->
                    val format = trackGroup.c(formatIndex)
                    // The match is exact string equality, so the first format in group order whose
                    // label equals the title wins; renderers with no match keep the o0(true)
                    // setting from the cleared builder.
                    when (format.b_4 == captionTitle) {
                        true -> t(groupIndex, formatIndex)
                        else -> null
                    }
                }
            }

            if (indexPair != null) {
                // The override points at one format inside one group; for example, a match at
                // group 1, format 0 becomes n.e(1, 0).
                val selectionOverride = n.e(indexPair.d(), indexPair.e())
                with(builder) {
                    p0(mappedTrackRendererIndex, trackGroups, selectionOverride)
                    o0(mappedTrackRendererIndex, false)
                }
            }
        }
        // The builder is applied once after every renderer has been visited, so all the overrides
        // take effect together.
        trackSelector.z(builder)
    }

    fun parse(): List<Caption>? {
        val captions = mutableListOf<Caption>()
        val trackInfo = trackSelector.l() ?: return null
        // Only the first text renderer is read; if its tracks are not a g0, no list is returned.
        val renderer = findFirstTrack(trackInfo, 3) ?: return null
        val rendererTracks = renderer.e() as? g0 ?: return null
        val groups = (0 until rendererTracks.a).map { rendererTracks.a(it) }

        groups.forEach { group ->
            val formats = (0 until group.a_6).map { group.c(it) }
            with(captions) {
                // Only formats with the media3 cue MIME type and a non-null label count; for
                // example, cue formats labelled "English" and "French" plus an unlabelled one
                // yield two captions.
                val foundCaptions = formats
                    .filter { it.o == "application/x-media3-cues" }
                    .mapNotNull { it.b_4 }
                    .map { Caption(it) }
                addAll(foundCaptions)
            }
        }
        // An empty result becomes null, so callers see "no captions" and "no track info" the same
        // way.
        return if (captions.isNotEmpty()) captions else null
    }

    fun getClearedParamBuilderByType(type: Int): n.d.a? {
        val groups = trackSelector.l() ?: return null
        val rendererIndices = getTrackIndices(groups, type)
        // Starts from the selector's current parameters, so settings for other track types carry
        // over.
        val builder: n.d.a = trackSelector.b().N()
        rendererIndices.forEach { mappedTrackRendererIndex ->
            with(builder) {
                l0(mappedTrackRendererIndex)
                // Each renderer of the given type gets its overrides cleared and the o0 flag set
                // true; selectCaption sets that flag false only where it finds a match.
                o0(mappedTrackRendererIndex, true)
            }
        }
        return builder
    }

    /**
     * Returns the current [Caption], or null.
     */
    fun getCurrentCaption(trackSelectionArray: z): Caption? {
        val groups = trackSelector.l() ?: return null
        val captionsRendererIndices = getTrackIndices(groups, 3) ?: return null

        // The sequence is lazy and stops at the first selection of type v whose format has a
        // label; selections of any other type are skipped.
        return captionsRendererIndices.asSequence()
            .map { trackSelectionArray.a(it) }
            .filterIsInstance<v>()
            .mapNotNull { it.o().b_4 }
            .map { Caption(it) }
            .firstOrNull()
    }
}
