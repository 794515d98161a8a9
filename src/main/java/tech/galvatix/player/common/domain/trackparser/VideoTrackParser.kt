/*
 * Reads and changes the video selection of a DefaultTrackSelector, comparing track bitrates with
 * an optional screen quality type through getQualityTypeByBitrate. Every lookup starts from the
 * selector's current mapped track info and the video renderer indices found by TrackParser, and
 * the first video renderer's first group serves as the video group. While no mapped info exists,
 * queries give null, zero or false. selectVideoTracks writes selection overrides, which isAutoNow
 * reads back to tell a fixed selection from an adaptive one.
 */
package tech.galvatix.player.common.domain.trackparser

import com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import tech.galvatix.player.common.data.quality.InternalQuality
import tech.galvatix.player.common.data.quality.getQualityTypeByBitrate

internal open class VideoTrackParser(
    private val trackSelector: DefaultTrackSelector,
    private val screenQualityType: Int?
) : TrackParser() {

    /**
     * @return current track bitrate or null if it is not selected
     */
    fun getCurrentBitrate(trackSelectionArray: TrackSelectionArray): Int? =
        (0 until trackSelectionArray.length).mapNotNull { trackSelectionArray[it] }
            .filterIsInstance<ExoTrackSelection>()
            .firstOrNull { it.trackGroup == getVideoTrackGroup() }
            ?.selectedFormat?.bitrate

    /**
     * Gives 0 when there is no mapped info, no video renderer or an empty group array.
     */
    fun getVideoTrackCount(): Int = getVideoTrackGroup()?.length ?: 0

    fun getVideoTrackGroup(): TrackGroup? =
        getVideoTrackGroupArray()?.let { group -> if (group.length > 0) group[0] else null }

    fun getVideoTrackGroupArray(): TrackGroupArray? {
        val trackInfo = trackSelector.currentMappedTrackInfo
        return trackInfo?.getTrackGroupsByType(TRACK_TYPE_VIDEO)
    }

    /**
     * Gives null when mapped info, a video renderer or its groups are missing. Otherwise it gives
     * true when the first video renderer has no override, or when its override holds tracks of
     * differing bitrates.
     */
    fun isAutoNow(): Boolean? {
        val trackSelectorMappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return null
        val rendererIndices = trackSelectorMappedTrackInfo
            .let { getTrackIndices(it, TRACK_TYPE_VIDEO) }

        val rendererIndex = rendererIndices.firstOrNull() ?: return null

        val tracks = getVideoTrackGroupArray() ?: return null
        val override = trackSelector.parameters
            .getSelectionOverride(rendererIndex, tracks)

        val hasOverride = trackSelector.parameters
            .hasSelectionOverride(rendererIndex, tracks)

        // With no override, null tracks are passed, which gives false, so the result then rests on
        // hasOverride alone.
        val isMoreThanOneVideoSelected = isSelectedSeveralQualities(override?.tracks, override?.groupIndex ?: 0)

        return !hasOverride || isMoreThanOneVideoSelected
    }

    /**
     * True only when a screen quality type is set, isAutoNow gives true or null, and some video
     * track maps above that type. For example, with screen type 2 and tracks of types 1 and 3, the
     * type-3 track gives true. Types equal to Int.MAX_VALUE never count.
     */
    fun isQualityVulnerabilityExist(): Boolean {
        return if (screenQualityType == null || isAutoNow() == false) {
            false
        } else {
            val trackSelectorMappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
            val rendererIndices = trackSelectorMappedTrackInfo
                .let { getTrackIndices(it, TRACK_TYPE_VIDEO) }
            for (rendererIndex in rendererIndices) {
                val trackGroups = trackSelectorMappedTrackInfo.getTrackGroups(rendererIndex)

                for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups[groupIndex]

                    for (trackIndex in 0 until group.length) {
                        val bitrate = group.getFormat(trackIndex).bitrate
                        // One bitrate without a quality type ends the whole check with false, even
                        // if later tracks would exceed the screen type.
                        val quality = getQualityTypeByBitrate(bitrate) ?: return false
                        if (quality != Int.MAX_VALUE && quality > screenQualityType) return true
                    }
                }
            }
            false
        }
    }

    /**
     * The selected tracks are read in the override's group, and the first selected bitrate is the
     * reference. Any other bitrate means adaptive. For example, bitrates 800k and 800k give false,
     * while 800k and 1500k give true. Null or empty input gives false.
     */
    fun isSelectedSeveralQualities(selectedTracks: IntArray?, overrideGroupIndex: Int): Boolean {
        if (selectedTracks == null) return false
        val groupArray = getVideoTrackGroupArray()
        // At most one group is read, the one at the override's group index, and none when the
        // video array is missing.
        val groupList = listOfNotNull(groupArray?.get(overrideGroupIndex))
        var tempBitrate: Int? = null
        for (group in groupList) {
            for (trackIndex in selectedTracks) {
                val currentTrack = group.getFormat(trackIndex)
                if (tempBitrate == null) {
                    tempBitrate = currentTrack.bitrate
                } else if (currentTrack.bitrate != tempBitrate) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Rebuilds the video overrides and applies them in one setParameters call. A null quality or
     * type 0 caps tracks at the screen quality type, while any other quality picks tracks whose
     * bitrate equals its bitrate exactly.
     */
    fun selectVideoTracks(quality: InternalQuality?) {
        val trackSelectorMappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererIndices = trackSelectorMappedTrackInfo
            .let { getTrackIndices(it, TRACK_TYPE_VIDEO) }

        val parametersBuilder = trackSelector.parameters.buildUpon()

        // Every video renderer is cleared and enabled first, so a renderer skipped by continue
        // below ends up with no override.
        rendererIndices.forEach { rendererIndex ->
            parametersBuilder.clearSelectionOverrides(rendererIndex)
                .setRendererDisabled(rendererIndex, false)
        }

        for (rendererIndex in rendererIndices) {
            val trackGroups = trackSelectorMappedTrackInfo.getTrackGroups(rendererIndex)

            val groupIndexAndTracks: GroupsTracks = if (
                quality == null || quality.type == 0
            ) {
                // Without an explicit quality, allow tracks up to the screen quality
                val screenQualityType = screenQualityType
                if (screenQualityType == null) {
                    continue
                }
                val maxQuality = screenQualityType
                var maxIndex: GroupsTracks? = null
                groups@ for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups[groupIndex]
                    val videoTracksWithQuality = arrayListOf<Int>()
                    for (trackIndex in 0 until group.length) {
                        // A bitrate without a quality type stops the scan of all groups and leaves
                        // this renderer without an override.
                        val currentVideoTrackQuality =
                            getQualityTypeByBitrate(group.getFormat(trackIndex).bitrate)
                                ?: break@groups
                        if (currentVideoTrackQuality != Int.MAX_VALUE && currentVideoTrackQuality <= maxQuality
                        ) {
                            videoTracksWithQuality.add(trackIndex)
                        }
                    }
                    // The first group with any eligible track wins. For example, with screen type
                    // 3 and tracks of types 1, 2 and 4, tracks 0 and 1 are selected.
                    if (videoTracksWithQuality.isNotEmpty()) {
                        maxIndex = GroupsTracks(groupIndex, videoTracksWithQuality.toIntArray())
                        break
                    }
                }
                maxIndex ?: continue
            } else {
                // Select the tracks whose bitrate matches the requested quality
                val availableTracksForRequest = mutableListOf<Int>()
                var groupIndex: GroupsTracks? = null
                quality.bitrate.also { bitrateRequest ->
                    for (index in 0 until trackGroups.length) {
                        val group = trackGroups[index]
                        for (n in 0 until group.length) {
                            if (group.getFormat(n).bitrate == bitrateRequest) {
                                availableTracksForRequest.add(n)
                            }
                        }
                        // The loop stops as soon as the list is non-empty, so the list never mixes
                        // indices from two groups.
                        if (availableTracksForRequest.isNotEmpty()) {
                            groupIndex =
                                GroupsTracks(index, availableTracksForRequest.toIntArray())
                            break
                        }
                    }
                }
                groupIndex ?: continue
            }
            val override = SelectionOverride(
                groupIndexAndTracks.groupIndex,
                *groupIndexAndTracks.trackIndices.copyOf()
            )
            // The override is keyed by the renderer index and its group array, the same pair that
            // isAutoNow queries later.
            parametersBuilder.setSelectionOverride(rendererIndex, trackGroups, override)
        }
        trackSelector.setParameters(parametersBuilder)
    }

    class GroupsTracks(val groupIndex: Int, val trackIndices: IntArray)
}
