package tech.galvatix.player.internal.feature.quality.data

import android.net.Uri

import androidx.media3.common.Format

import androidx.media3.common.TrackGroup

internal object QualityParser {

    /**
     * Choose proper parsing method depending on the data provided and parse.
     * @param trackGroup group of tracks representing different quality levels for a given media source
     * @param uris list of media file uri's that could have additional information about quality
     * @return list of parsed quality representations made according to [Quality] protocol
     */
    fun parseQuality(
        trackGroup: TrackGroup,
        uris: List<Uri>,
        isVideoSizeSupported: ((Format) -> Boolean)? = null,
        isFormatSupported: ((Int) -> Boolean)? = null,
    ): List<InternalQuality> {
        // Null entries are skipped, so positions here may differ from those in trackGroup.
        val trackFormats = ArrayList<Format>()
        for (trackIndex in 0 until trackGroup.length) {
            trackGroup.getFormat(trackIndex)?.let { nonNullFormat ->
                trackFormats.add(nonNullFormat)
            }
        }
        val supportedTrackFormats = ArrayList<Format>()
        trackFormats.forEach { format ->
            val isSupported = isVideoSizeSupported?.invoke(format) ?: true
            if (isSupported) {
                supportedTrackFormats.add(format)
            }
        }
        // strategy = resolution of the formats first, then size info from the uri,
        // otherwise the bitrate of the formats
        val rawMappedQualities = QualityTypeMapperByResolution.parse(supportedTrackFormats)
            ?: QualityTypeMapperByUri.parse(uris)
            ?: QualityTypeMapperByBitrate.parse(supportedTrackFormats)

        // Auto always comes first, even when no mapper produced anything.
        val parsedQualities = ArrayList<InternalQuality>()
        parsedQualities.add(InternalQuality.auto)

        val qualitiesWithoutAuto = ArrayList<InternalQuality>()

        // Each mapper returns null on no match, so the chain above falls through to the next.
        if (rawMappedQualities != null) {
            for (index in 0 until rawMappedQualities.size()) {
                val key = rawMappedQualities.keyAt(index)
                val tracks = rawMappedQualities.valueAt(index)
                val mappedQuality = InternalQuality(type = key, trackIndices = tracks)
                qualitiesWithoutAuto.add(mappedQuality)
            }

            // Highest type first; auto stays ahead because it was added before.
            parsedQualities.addAll(qualitiesWithoutAuto.sortedByDescending { it.type })
        }

        // Bitrate and support come from the first track of each quality; auto has no tracks and is
        // left unchanged.
        parsedQualities.forEach { quality ->
            val firstTrackIndex = quality.trackIndices?.getOrNull(0)
            if (firstTrackIndex != null) {
                val matchingFormat = supportedTrackFormats.getOrNull(firstTrackIndex)
                if (matchingFormat != null) {
                    quality.bitrate = matchingFormat.bitrate
                    // Stays null when no isFormatSupported is given.
                    quality.isSupported = isFormatSupported?.invoke(firstTrackIndex)
                }
            }
        }

        return parsedQualities
    }
}
