/*
 * Reads the video tracks that a Media3 DefaultTrackSelector has mapped and changes its video
 * selection. Most queries go through getVideoTrackGroupArray, which takes the first video
 * renderer's track groups, and getVideoTrackGroup, which takes group 0 of those. The counting,
 * current-bitrate and auto-mode checks are built on these two. selectVideoTracks rewrites the
 * selector's overrides. It either keeps every track that isVideoSizeSupported allows, or only the
 * tracks whose bitrate matches a requested quality. Size support depends on screenQualityType and
 * on an HDMI-source flag that is read once when the parser is built.
 */
package tech.galvatix.player.internal.feature.playback.trackparser

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
import androidx.media3.exoplayer.trackselection.FixedTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import androidx.media3.exoplayer.trackselection.TrackSelectionArray
import java.io.BufferedReader
import java.io.InputStreamReader
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.internal.feature.quality.data.getQualityTypeByBitrate

/**
 * screenQualityType is compared against getQualityTypeByBitrate results in isVideoSizeSupported,
 * and a null value is treated as -1 there.
 */
internal open class VideoTrackParser(
    private val trackSelector: DefaultTrackSelector,
    private val screenQualityType: Int?
) : TrackParser() {

    private companion object {

        const val MOBILE_FLAVOR = "mobile"

        const val HDMI_SOURCE_DEVICE_TYPE = "4"
    }

    /**
     * Runs getprop once per instance and is true only when the first output line equals
     * HDMI_SOURCE_DEVICE_TYPE. The process is destroyed in all cases, and any exception from exec
     * or reading yields false.
     */
    private val isHdmiSource = try {
        val process = Runtime.getRuntime().exec("getprop ro.hdmi.device_type")
        try {
            val result: String? = BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() }
            result == HDMI_SOURCE_DEVICE_TYPE
        } finally {
            process.destroy()
        }
    } catch (e: Exception) {
        false
    }

    /**
     * Public and mutable so callers can record formats. Its bitrates are merged into
     * availableTracksCount, and the linked set keeps insertion order.
     */
    val videoRenderErrorFormats: MutableSet<Format> = linkedSetOf()

    /**
     * Takes the TrackGroupArray from the pair that findFirstTrack returns for the video type. It
     * is null until the selector has mapped tracks.
     */
    private fun getVideoTrackGroupArray(): TrackGroupArray? {
        return trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            mappedTrackInfo.findFirstTrack(C.TRACK_TYPE_VIDEO)?.second
        }
    }

    /**
     * Counts distinct bitrates, not tracks: group 0 tracks at 800000, 1600000 and 1600000 plus an
     * error format at 3000000 give 3, because the union collapses duplicates.
     */
    fun availableTracksCount(): Int {
        return (0 until (getVideoTrackGroup()?.length ?: 0)).mapNotNull { index ->
            getVideoTrackGroup()?.getFormat(index)?.bitrate
        }.union(videoRenderErrorFormats.map { it.bitrate }).size
    }

    /**
     * Only FixedTrackSelection entries whose group equals group 0 count, so an adaptive selection
     * gives null.
     */
    fun getCurrentBitrate(trackSelectionArray: TrackSelectionArray): Int? {
        return (0 until trackSelectionArray.length).mapNotNull { trackSelectionArray[it] }
            .filterIsInstance<FixedTrackSelection>()
            .firstOrNull { it.trackGroup == getVideoTrackGroup() }
            ?.selectedFormat?.bitrate
    }

    fun getVideoTrackCount(): Int {
        return getVideoTrackGroup()?.length ?: 0
    }

    /**
     * Only the first group of the first video renderer is used, and any further groups are
     * ignored.
     */
    fun getVideoTrackGroup(): TrackGroup? {
        return if ((getVideoTrackGroupArray()?.length ?: 0) > 0) {
            getVideoTrackGroupArray()?.get(0)
        } else {
            null
        }
    }

    /**
     * Null when nothing is mapped yet. True when group 0 has no override, which leaves the choice
     * to the selector. False for an override with no track indices.
     */
    fun isAutoNow(): Boolean? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return null
        val videoType = mappedTrackInfo.getTrackIndices(C.TRACK_TYPE_VIDEO).firstOrNull() ?: return null
        val videoGroups = getVideoTrackGroupArray() ?: return null
        val group = videoGroups.takeIf { it.length > 0 }?.get(0) ?: return null
        val selectionOverride: TrackSelectionOverride = trackSelector.parameters.overrides[group] ?: return true
        if (selectionOverride.trackIndices.isEmpty()) {
            return false
        }

        // For a non-empty override, the first track's bitrate is remembered and the result turns
        // true once another selected track differs. Indices at 800000 and 1600000 give true, while
        // a single index or equal bitrates give false.
        var bitrate: Int? = null
        return listOf(group).any bitrateCondition@{ trackGroup ->
            return@bitrateCondition selectionOverride.trackIndices.any trackCondition@{ trackIndex ->
                val format: Format = trackGroup.getFormat(trackIndex)
                if (bitrate != null) {
                    format.bitrate != bitrate
                } else {
                    bitrate = format.bitrate
                    false
                }
            }
        }
    }

    /**
     * Looks up group 0 of the first video renderer and compares the low three support bits with
     * C.FORMAT_HANDLED. A failed lookup or missing mapped info counts as unsupported.
     */
    fun isFormatSupported(trackIndex: Int): Boolean {
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            val rendererIndex = trackSelector.currentMappedTrackInfo?.findFirstTrack(C.TRACK_TYPE_VIDEO)?.first
            try {
                // the lower three bits hold the format support
                if ((mappedTrackInfo.getTrackSupport(
                        rendererIndex ?: MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS,
                        0,
                        trackIndex
                    ) and 0b111) == C.FORMAT_HANDLED
                ) {
                    return true
                }
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    /**
     * Only a false result from isAutoNow skips the scan, so null still proceeds. The scan returns
     * true at the first video track whose quality type is above 6 and not Int.MAX_VALUE.
     */
    fun isQualityVulnerabilityExist(): Boolean {
        if (isAutoNow() == false) return false

        val mediaTrackGroups = trackSelector.currentMappedTrackInfo ?: return false

        for (rendererIndex in mediaTrackGroups.getTrackIndices(C.TRACK_TYPE_VIDEO)) {
            val trackGroups = mediaTrackGroups.getTrackGroups(rendererIndex)
            for (groupIndex in 0 until trackGroups.length) {
                val trackGroup: TrackGroup = trackGroups[groupIndex]
                for (trackIndex in 0 until trackGroup.length) {
                    val format: Format = trackGroup.getFormat(trackIndex)
                    // A bitrate with no quality type ends the whole scan with false, even if a
                    // later track would qualify.
                    val formatQualityType = getQualityTypeByBitrate(format.bitrate) ?: return false
                    if (formatQualityType != Int.MAX_VALUE && formatQualityType > 6) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Off HDMI sources, a format passes only with a known quality type no greater than the
     * screen's. With screenQualityType 4, a format of type 5 fails and a format of type 4 passes.
     */
    fun isVideoSizeSupported(format: Format): Boolean {
        return when {
            isHdmiSource -> {
                // every quality is allowed on an HDMI source device
                true
            }

            else -> {
                val formatQualityType = getQualityTypeByBitrate(format.bitrate)
                formatQualityType != null && formatQualityType <= (screenQualityType ?: -1)
            }
        }
    }

    /**
     * Works per video renderer and builds every override into one Parameters.Builder, so the
     * selector sees one combined change.
     */
    fun selectVideoTracks(quality: InternalQuality?) {
        val mappedTrackInfo: MappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val videoType = mappedTrackInfo.getTrackIndices(C.TRACK_TYPE_VIDEO)
        val builder: Parameters.Builder = trackSelector.parameters.buildUpon()
        // All earlier overrides are dropped first, so a renderer that finds no matching group is
        // left with no override at all.
        builder.clearOverrides()
        for (trackType in videoType) {
            val trackGroups = mappedTrackInfo.getTrackGroups(trackType)
            val trackGroupCount = trackGroups.length
            val trackGroupsTrack: GroupsTracks = when {
                // A null quality or type 0 takes the first group that has at least one
                // size-supported track and keeps all of that group's supported tracks.
                quality == null || quality.type == 0 -> {
                    val isSupported: (Format) -> Boolean? = { format -> isVideoSizeSupported(format) }
                    // an undecided format stops the search for this renderer
                    val selectedGroupPosition: GroupsTracks = run search@{
                        (0 until trackGroupCount).firstNotNullOfOrNull { groupPosition ->
                            val trackGroup: TrackGroup = trackGroups[groupPosition]
                            val videoTracks = mutableListOf<Int>()
                            for (i in 0 until trackGroup.length) {
                                val isSupportedConst = isSupported(trackGroup.getFormat(i)) ?: return@search null
                                if (isSupportedConst) {
                                    videoTracks.add(i)
                                }
                            }
                            if (videoTracks.isNotEmpty()) {
                                return@firstNotNullOfOrNull GroupsTracks(groupPosition, videoTracks.toIntArray())
                            }
                            return@firstNotNullOfOrNull null
                        }
                    } ?: continue
                    selectedGroupPosition
                }

                else -> {
                    // Otherwise only exact bitrate matches are kept. For desiredBitrate 1600000
                    // and tracks at 800000, 1600000 and 1600000, the override holds indices 1 and
                    // 2.
                    val desiredBitrate = quality.bitrate
                    (0 until trackGroupCount).firstNotNullOfOrNull { groupPosition ->
                        val trackGroup: TrackGroup = trackGroups[groupPosition]
                        val videoTracks = mutableListOf<Int>()
                        for (i in 0 until trackGroup.length) {
                            val format = trackGroup.getFormat(i)
                            if (format.bitrate == desiredBitrate) {
                                videoTracks.add(i)
                            }
                        }
                        if (videoTracks.isEmpty()) return@firstNotNullOfOrNull null
                        return@firstNotNullOfOrNull GroupsTracks(groupPosition, videoTracks.toIntArray())
                    } ?: continue
                }
            }

            val trackGroup: TrackGroup = trackGroups[trackGroupsTrack.groupIndex]
            val tracks = trackGroupsTrack.trackIndices
            // An empty index list goes through setOverrideForType, while a non-empty one is added
            // with addOverride for its own group.
            if (tracks.isEmpty()) {
                builder.setOverrideForType(TrackSelectionOverride(trackGroup, listOf<Int>()))
            } else {
                builder.addOverride(TrackSelectionOverride(trackGroup, tracks.toList()))
            }
        }
        // Hands the builder to the selector in a single call once the loop over renderers is done.
        trackSelector.setParameters(builder)
    }

    /**
     * Pairs a group position within one renderer's TrackGroupArray with the track indices chosen
     * inside that group.
     */
    class GroupsTracks(val groupIndex: Int, val trackIndices: IntArray)
}
