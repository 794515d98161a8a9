package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import java.io.IOException
import tech.galvatix.player.downloader.pub.model.DownloadableQualityInfo
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.playback.ManifestParser
import tech.galvatix.player.internal.feature.quality.data.QualityParser
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.model.Content

/**
 * Base implementation for DownloadHelper in downloads.
 */
internal abstract class BaseDownloadHelper(
    private val context: Context,
    private val dataSourceFactory: DataSource.Factory,
    private val listener: StartDownloadListener? = null
) : DownloadHelper.Callback {
    private val trackHelper = DefaultRenderersFactory(context)

    /** Video download object. */
    protected var downloadHelper: DownloadHelper? = null
        private set
    protected var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
        private set
    protected lateinit var downloadParams: DownloadParams
    /**
     * Releases the current [downloadHelper].
     * */
    protected fun release() {
        downloadHelper?.release()
    }

    /**
     * Called after successfully created and prepared [DownloadableQualityInfo]'s using downloader.
     */
    abstract fun onQualitiesFetched(qualities: List<Quality>)

    /**
     * Called with the quality closest to the requested quality type.
     */
    abstract fun onQualitySelected(quality: Quality)

    /**
     * Called if during process us loaded zero periods.
     */
    abstract fun onZeroPeriodsFound()

    /**
     * Called when some error occurs.
     */
    abstract fun onMetaLoadError()

    /**
     * Creates new [DownloadHelper] as entry point.
     * */
    protected fun startDownload(downloadParams: DownloadParams) {
        // Stored before any early return, because the abstract callbacks, including the ones
        // called on rejection, read downloadParams.
        this.downloadParams = downloadParams
        val videoDownloadableContent = downloadParams.videoDownloadableContent

        // Live content is rejected before any helper is built. Any earlier helper is released,
        // onMetaLoadError runs, and then the listener gets onIncorrectDownloadType.
        if (videoDownloadableContent is Content && videoDownloadableContent.isLive) {
            release()
            onMetaLoadError()
            listener?.onIncorrectDownloadType(videoDownloadableContent)
            return
        }

        val uri = videoDownloadableContent.uri
        val type = Util.inferContentType(uri)

        // 4 - other (progressive) content
        if (type != 4) Utils.print("Получение метаданных")

        // Codes 0, 1 and 2 use the factory that takes trackHelper and dataSourceFactory, and code
        // 4 uses the one that takes only the context and the media item. Any other code throws here, and nothing in this method
        // catches it.
        downloadHelper = when (type) {
            // DASH, SmoothStreaming, HLS
            0, 1, 2 -> DownloadHelper.forMediaItem(
                MediaItem.fromUri(uri),
                DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS, /*trackSelectorParameters*/
                trackHelper, /*renderersFactory*/
                dataSourceFactory /*dataSourceFactory*/
            )
            4 -> DownloadHelper.forMediaItem(context, MediaItem.fromUri(uri))
            else -> throw IllegalStateException("Unsupported type: $type")
        }
        // A synchronous failure in prepare is handled like a load error: release, then
        // onMetaLoadError, then onUnexpectedError on the listener.
        try {
            downloadHelper?.prepare(this)
        } catch (e: Exception) {
            Utils.printError(e)
            release()
            onMetaLoadError()
            listener?.onUnexpectedError(videoDownloadableContent)
        }
    }

    /**
     * Asynchronous prepare errors are handled like a synchronous failure: release, then
     * onMetaLoadError, then onUnexpectedError on the listener.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        Utils.printError(e)
        release()
        onMetaLoadError()
        listener?.onUnexpectedError(downloadParams.videoDownloadableContent)
    }

    override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
        // With zero periods there is no track info to read. The subclass is notified before the
        // helper is released.
        if (helper.periodCount == 0) {
            onZeroPeriodsFound()
            release()
            return
        }

        // Only period 0 is inspected for qualities.
        mappedTrackInfo = helper.getMappedTrackInfo(0)
        // 2 - video renderers
        val videoTrackGroups = (0 until (mappedTrackInfo?.rendererCount ?: 0))
            .filter { rendererIndex -> mappedTrackInfo?.getRendererType(rendererIndex) == 2 }
            .map { rendererIndex -> mappedTrackInfo?.getTrackGroups(rendererIndex) }

        // Playlist URIs from the manifest feed quality parsing. A missing list becomes empty.
        val mediaPlayListUris = ManifestParser(helper.manifest).mediaPlayListUris ?: emptyList()
        val qualities = videoTrackGroups.flatMap { trackGroups ->
            (0 until (trackGroups?.length ?: 0))
                .mapNotNull { trackGroups?.get(it) }
                .flatMap { trackGroup -> QualityParser.parseQuality(trackGroup, mediaPlayListUris) }
        }

        // Qualities without trackIndices are dropped. The size wrapped in DownloadableQualityInfo
        // is thrown away by the map below, so only the Quality is kept.
        val availableQualities = qualities.mapNotNull { quality ->
            if (quality.trackIndices != null) {
                DownloadableQualityInfo(
                    quality,
                    downloadHelper?.let { estimateDownloadSize(it, quality) } ?: 0L
                )
            } else {
                null
            }
        }.map { it.quality }

        // onQualitiesFetched always runs first. onQualitySelected runs only when a qualityType was
        // requested and a nearest match exists, which never happens for an empty list.
        onQualitiesFetched(availableQualities)
        downloadParams.qualityType?.let { qualityType ->
            availableQualities.getNearQuality(qualityType)?.let { onQualitySelected(it) }
        }
    }

    companion object {
        private const val DEFAULT_AUDIO_BITRATE = 65000L
        private const val BITES_PER_BYTE = 8

        /**
         * Byte estimate is (video + audio) / 8 * duration. For example, 1,000,000 + 65,000 over 60
         * gives 1,065,000 / 8 * 60 = 7,987,500. Returns 0 when the period count throws, is zero,
         * or no known manifest gives a duration.
         */
        internal fun estimateDownloadSize(helper: DownloadHelper, quality: Quality): Long {
            val count = try {
                helper.periodCount
            } catch (e: IllegalStateException) {
                return 0L
            }
            if (count == 0) return 0L
            // Type 0 sums the bitrate over every video format. Any other type counts only formats whose bitrate
            // equals quality.bitrate.
            val bitrate = if (quality.type != 0)
                quality.bitrate else null
            val videoTrackBitrate = sumTrackBitrates(
                helper = helper,
                trackType = 2,
                integer = bitrate
            )

            // это аудио
            var audioTrackBitrate = sumTrackBitrates(helper, 1)

            // Fallback when the audio sum is zero: each audio format counts as 65,000, so 2
            // formats give 130,000.
            if (audioTrackBitrate <= 0L) {
                // Если битрейт аудио неизвестен, то на каждый аудиоформат берется 65 кбит.
                val targetGroup = findTrackGroup(helper.getMappedTrackInfo(0), 1)
                val formatCount = targetGroup?.let { group ->
                    (0 until group.length)
                        .mapNotNull { group.get(it) }
                        .map { it.length }
                        .fold(0) { sum, length -> sum + length }
                } ?: 0
                audioTrackBitrate = formatCount * DEFAULT_AUDIO_BITRATE
            }

            // Converted to whole seconds, as the inline notes say. An unknown or absent manifest
            // gives 0, and so a size of 0.
            val durationMsec: Long = when (val manifest = helper.manifest) {
                null -> 0L
                is HlsManifest -> manifest.mediaPlaylist.durationUs / 1000 / 1000 //из микросекунд в секунды
                is DashManifest -> manifest.durationMs / 1000 //из миллисекунд в секунды
                else -> 0L
            }

            // Dividing by 8 before multiplying drops the remainder once per second, not once
            // overall.
            return ((videoTrackBitrate + audioTrackBitrate) /
                    BITES_PER_BYTE * //перевод в байты
                    durationMsec)
        }

        /**
         * Sums the bitrate over all formats in the first group of trackType, restricted to formats equal to
         * integer when it is non-null. Returns 0 when no renderer of that type exists.
         */
        private fun sumTrackBitrates(helper: DownloadHelper, trackType: Int, integer: Int? = null): Long {
            var sum = 0L

            val targetGroup = findTrackGroup(helper.getMappedTrackInfo(0), trackType) ?: return sum

            (0 until targetGroup.length).mapNotNull { targetGroup.get(it) }.forEach { track ->
                (0 until track.length).mapNotNull { track.getFormat(it) }
                    .filter { format -> integer == null || integer == format.bitrate }
                    .forEach { format ->
                        sum += format.bitrate.toLong()
                    }
            }
            return sum
        }

        /**
         * Track groups of the first renderer whose type matches, or null.
         */
        private fun findTrackGroup(info: MappingTrackSelector.MappedTrackInfo, type: Int): TrackGroupArray? {
            return (0 until info.rendererCount)
                .filter { trackGroupIndex ->
                    info.getRendererType(trackGroupIndex) == type
                }.map { track ->
                    info.getTrackGroups(track)
                }.firstOrNull()
        }
    }
}
