/*
 * Chooses which stream variant to play for a requested quality, after first capping the available
 * variants by resolution and bitrate. The setters only store caps, and the maxResolution and
 * maxBitrate getters combine them on every read, so a change takes effect at the next select call.
 * No order between the setters is required.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties

internal class QualityRules {

    /**
     * Highest-priority bitrate cap; when non-null it also turns on capping in select even while
     * auto capping is off.
     */
    private var forceCappingBitrate: Int? = null
    /**
     * Second-priority bitrate cap, used only when no forced cap is set.
     */
    private var aestheteCappingBitrate: Int? = null
    private var maxBitrateForAutoQuality = Int.MAX_VALUE
    /**
     * The stored value survives while auto capping is off, because the getter then returns an
     * unbounded resolution instead, so turning auto capping back on restores the last limit set.
     */
    var maxResolution = Resolution(Int.MAX_VALUE, Int.MAX_VALUE)
        get() {
            if (!autoCappingIsEnabled) {
                return Resolution(Int.MAX_VALUE, Int.MAX_VALUE)
            }
            return field
        }
        private set
    private var autoCappingIsEnabled = true

    /**
     * Priority is forced cap, then aesthete cap, then a fallback. The fallback is Int.MAX_VALUE
     * while auto capping is on and maxBitrateForAutoQuality while it is off.
     */
    val maxBitrate: Int
        get() = forceCappingBitrate
            ?: aestheteCappingBitrate
            ?: if (autoCappingIsEnabled) Int.MAX_VALUE else maxBitrateForAutoQuality

    fun setAestheteCappingBitrate(bitrate: Int?) {
        aestheteCappingBitrate = bitrate
    }

    fun setAutoCappingIsEnabled(isAutoCappingEnabled: Boolean) {
        autoCappingIsEnabled = isAutoCappingEnabled
    }

    fun setForceCappingBitrate(bitrate: Int?) {
        forceCappingBitrate = bitrate
    }

    fun setMaxBitrateForAutoQuality(bitrate: Int) {
        maxBitrateForAutoQuality = bitrate
    }

    fun setMaxResolution(height: Int, width: Int) {
        maxResolution = Resolution(height, width)
    }

    /**
     * @param quality is the interesting resolution
     * @param videoProps is available properties of a stream
     *
     * @return suitable VideoProperties for selected quality
     */
    fun select(quality: Quality?, videoProps: List<VideoProperties?>?): VideoProperties? {
        // Null input yields an empty list, so select returns null.
        val availableByCapping = when {
            videoProps == null -> emptyList()

            // With auto capping off but a forced cap set, maxResolution reads as unbounded, so
            // only the bitrate cap filters here.
            autoCappingIsEnabled || forceCappingBitrate != null -> {
                val filteredResolutions = videoProps.asSequence()
                    .filterNotNull()
                    .filter { videoProperties ->
                        val videoHeight = videoProperties.height
                        val videoWidth = videoProperties.width
                        val maxResolutionWidth = maxResolution.width
                        val maxResolutionHeight = maxResolution.height

                        // A variant passes if either dimension fits its limit, and negative
                        // dimensions fail. Example: with limit 720x1280 (height x width), a
                        // 1080x1920 variant fails both checks and is dropped, while a 1080x720
                        // portrait variant passes on width.
                        videoHeight in 0..maxResolutionHeight || videoWidth in 0..maxResolutionWidth
                    }
                    .filter { videoProperties -> videoProperties.bitrate in 0..maxBitrate }
                    .sortedByDescending { it.bitrate }
                    .toList()

                // Sorted by descending bitrate, so each firstOrNull below picks the
                // highest-bitrate variant of that quality; the uncapped branch below keeps the
                // input order instead.
                filteredResolutions
            }

            else -> videoProps.filterNotNull()
        }

        if (availableByCapping.isEmpty()) {
            return null
        }

        // Matching accepts either height or width equal to the target, so portrait variants also
        // match. A null or unlisted quality returns null.
        return when (quality) {
            Quality.q1080p -> availableByCapping.firstOrNull { videoProperties ->
                videoProperties.height == 1080 || videoProperties.width == 1080
            }

            Quality.q720p -> availableByCapping.firstOrNull { videoProperties ->
                videoProperties.height == 720 || videoProperties.width == 720
            }

            Quality.q480p -> availableByCapping.firstOrNull { videoProperties ->
                videoProperties.height == 480 || videoProperties.width == 480
            }

            Quality.q360p -> availableByCapping.firstOrNull { videoProperties ->
                videoProperties.height == 360 || videoProperties.width == 360
            }

            Quality.q240p -> availableByCapping.firstOrNull { videoProperties ->
                videoProperties.height == 240 || videoProperties.width == 240
            }

            else -> null
        }
    }

    internal data class Resolution(
        val height: Int,
        val width: Int
    )

}
