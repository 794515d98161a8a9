/*
 * Groups the track indexes of the first video track group in a Media3 Tracks object by
 * VideoQuality, built once in the constructor. When the first track reports a usable size, every
 * track is bucketed by videoResolutionToVideoQuality. Otherwise all tracks go to Auto and the
 * lowest-bitrate ones to Lowest. Auto is always a key and, in the sized case, holds every bucketed
 * track except K4, while Lowest mirrors the lowest bucket. Callers read the sorted quality list
 * and per-quality index lists, and can check support against a later Tracks snapshot.
 */
package one.premier.base.player.quality

import androidx.media3.common.Tracks

import one.premier.base.player.utils.getVideoTracks
import one.premier.logging.entity.Logger

internal class VideoQualityMap(exoTracks: Tracks) {

    private val trackIndexesByQuality = mutableMapOf<VideoQuality, MutableSet<Int>>()

    init { fillTrackIndexes(exoTracks) }

    private fun fillTrackIndexes(exoTracks: Tracks) {
        val videoGroup = exoTracks.getVideoTracks().firstOrNull()
        // Auto is registered before any early return, so even an empty group yields a map
        // containing Auto.
        trackIndexesByQuality[VideoQuality.Auto] = mutableSetOf()
        if (videoGroup == null || videoGroup.length == 0) {
            return
        }
        val format = videoGroup.getTrackFormat(0)
        // Only the first track's size decides which branch handles the whole group.
        if (format.width < 0 || format.height < 0) {
            // Unsupported size information, so the Lowest quality is picked by bitrate
            var minBitrate = Int.MAX_VALUE
            repeat(videoGroup.length) { index ->
                val videoFormat = videoGroup.getTrackFormat(index)
                addTrackIndex(VideoQuality.Auto, index)
                if (videoFormat.bitrate < minBitrate) {
                    minBitrate = videoFormat.bitrate
                }
            }
            // minBitrate stays at Int.MAX_VALUE only if no track reported a smaller bitrate, and
            // then Lowest is left absent.
            if (minBitrate != Int.MAX_VALUE) {
                repeat(videoGroup.length) { index ->
                    val video = videoGroup.getTrackFormat(index)
                    if (video.bitrate == minBitrate) {
                        addTrackIndex(VideoQuality.Lowest, index)
                    }
                }
            }
        } else {
            repeat(videoGroup.length) { index ->
                val videoFormat = videoGroup.getTrackFormat(index)
                val videoQuality = videoResolutionToVideoQuality(
                    videoFormat.width,
                    videoFormat.height
                )
                if (videoQuality != null) {
                    addTrackIndex(videoQuality, index)
                    // K4 tracks are kept out of Auto, so they can be chosen only explicitly.
                    if (videoQuality != VideoQuality.K4) {
                        addTrackIndex(VideoQuality.Auto, index)
                    }
                }
            }
            // Runs after all tracks are bucketed and before Lowest exists as a key, so Lowest
            // copies the indexes of the smallest real quality. If no track was mapped, Lowest is
            // not added.
            trackIndexesByQuality.keys.toList().filter { it != VideoQuality.Auto }
                .minWithOrNull(VideoQuality.comparator)
                ?.let { lowest ->
                    getTrackIndexes(lowest).forEach { index ->
                        addTrackIndex(VideoQuality.Lowest, index)
                    }
                }
        }
    }

    /**
     * Creates the set on first use; because the indexes are kept in a set, adding the same index
     * twice has no effect.
     */
    private fun addTrackIndex(quality: VideoQuality, index: Int) {
        if (trackIndexesByQuality[quality] != null) {
            trackIndexesByQuality[quality]?.add(index)
        } else {
            trackIndexesByQuality[quality] = mutableSetOf(index)
        }
    }

    fun getQualityList(): List<VideoQuality> {
        // Since Auto is always a key after construction, the result always contains at least Auto.
        return trackIndexesByQuality.keys.takeIf { qualities -> qualities.isNotEmpty() }
            ?.sorted() ?: listOf(VideoQuality.Auto)
    }

    /**
     * Returns a sorted copy, so callers cannot change the stored set, and a quality with no entry
     * gives an empty list.
     */
    fun getTrackIndexes(videoQuality: VideoQuality): List<Int> =
        trackIndexesByQuality[videoQuality]?.toList()?.sorted() ?: emptyList()

    fun isQualitySupported(
        videoQuality: VideoQuality,
        tracks: Tracks
    ): Boolean {
        val exoVideoTrackGroup = tracks.getVideoTracks().firstOrNull() ?: return false

        // A quality with no entry gives false, while an empty set such as Auto's in an empty group
        // gives true, because all over nothing is true.
        return trackIndexesByQuality[videoQuality]?.all { exoVideoTrackGroup.isTrackSupported(it) }
            ?: false
    }

    fun print(logger: Logger) {
        logger.run {
            getQualityList().forEach { }
        }
    }
}
