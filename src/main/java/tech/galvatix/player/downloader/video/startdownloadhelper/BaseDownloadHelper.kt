/*
 * Prepares an ExoPlayer DownloadHelper for one content item and turns its prepared track info into
 * selectable video qualities with estimated sizes. start stores the params, rejects live content,
 * builds a helper by the content type inferred from the URI and calls prepare with this object as
 * the callback. The library then calls onPrepared or onPrepareError. onPrepared reads period 0,
 * parses qualities from the video track groups and reports them through onQualitiesFetched. If the
 * params request a quality type, it also passes the nearest match to onQualitySelected.
 */
package tech.galvatix.player.downloader.video.startdownloadhelper

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import tech.galvatix.player.common.data.quality.QualityParser
import tech.galvatix.player.common.data.repository.ManifestParser
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.downloader.pub.model.DownloadableQualityInfo
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.model.Content

abstract class BaseDownloadHelper(
    val context: Context,
    private val dataSourceFactory: DataSource.Factory,
    private val startDownloadListener: StartDownloadListener? = null
) : DownloadHelper.Callback {

    /**
     * Created once and reused by every start call, but passed only to helpers for adaptive stream
     * types.
     */
    private val renderersFactory = DefaultRenderersFactory(context)

    /**
     * Holds the helper from the latest start; each start releases the previous one before
     * replacing it.
     */
    var downloadHelper: DownloadHelper? = null

    /**
     * Stays null until the first onPrepared call that finds at least one period.
     */
    var mappedTrackInfo: MappedTrackInfo? = null

    /**
     * Assigned only in start, so onPrepareError reading it before start would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadParams: DownloadParams

    abstract fun onMetaLoadError()
    abstract fun onZeroPeriodsFound()
    abstract fun onQualitiesFetched(qualities: List<Quality>)
    abstract fun onQualitySelected(quality: Quality)

    // Estimates the file size in bytes from the summed bitrates and the manifest duration
    fun getFileSize(downloadHelper: DownloadHelper, quality: Quality): Long {
        // periodCount throws IllegalStateException while the helper is not prepared, and that case
        // gives a size of 0.
        try {
            if (downloadHelper.periodCount == 0) return 0
        } catch (e: IllegalStateException) {
            return 0
        }

        // A quality of type 0 sums every video format; any other type counts only formats whose
        // bitrate equals the quality's bitrate.
        val getFixedVideoBitrate =
            if (quality.type != 0) quality.bitrate else null

        val videoBitrate = downloadHelper.getTypedBitrate(0, C.TRACK_TYPE_VIDEO, getFixedVideoBitrate)
        val audioBitrate = downloadHelper.getTypedBitrate(0, C.TRACK_TYPE_AUDIO, null)

        val audioSize =
            if (audioBitrate <= 0) {
                // With no audio bitrate known, each audio format in the first audio renderer's
                // groups is assumed to need DEFAULT_AUDIO_BITRATE. For example, groups of 1 and 2
                // formats give 3 * 65000 = 195000.
                val mappedTrackInfo = downloadHelper.getMappedTrackInfo(0)
                val trackGroupArray = mappedTrackInfo.getTrackGroupsByType(C.TRACK_TYPE_AUDIO)
                val count = trackGroupArray?.run {
                    buildList<TrackGroup> { repeat(length) { add(this@run[it]) } }
                        .map { trackGroup: TrackGroup -> trackGroup.length }
                        .fold(0) { acc, i ->
                            acc + i
                        }
                } ?: 0
                DEFAULT_AUDIO_BITRATE * count
            } else {
                audioBitrate
            }

        val bitrate = videoBitrate + audioSize
        val manifest = downloadHelper.manifest
        // Durations are truncated to whole seconds, and any other manifest type gives 0, which
        // makes the whole size 0.
        val duration = when (manifest) {
            is HlsManifest -> manifest.mediaPlaylist.durationUs / 1000 / 1000 // in seconds
            is DashManifest -> manifest.durationMs / 1000 // in seconds
            else -> 0L
        }
        // Integer math, for example: (2,000,000 + 65,000) / 8 = 258,125 bytes per second, times
        // 600 s = 154,875,000 bytes.
        return bitrate / BITES_PER_BYTE * duration
    }

    /**
     * Only the first renderer of the matching type counts; later renderers of that type are
     * ignored, and null means none matched.
     */
    fun MappedTrackInfo.getTrackGroupsByType(type: Int): TrackGroupArray? {
        return this.run {
            buildList {
                repeat(rendererCount) { index ->
                    if (getRendererType(index) == type) {
                        add(getTrackGroups(index))
                    }
                }
            }.firstOrNull()
        }
    }

    /**
     * Sums the bitrates of every format in every group of the first renderer of trackType, keeping
     * only formats equal to fixedBitrate when it is given.
     */
    fun DownloadHelper.getTypedBitrate(
        periodIndex: Int,
        trackType: Int,
        fixedBitrate: Int?
    ): Long {
        val mappedTrackInfo = getMappedTrackInfo(periodIndex)
        val trackGroupArray = mappedTrackInfo.getTrackGroupsByType(trackType) ?: return 0L
        return buildList {
            repeat(trackGroupArray.length) {
                add(trackGroupArray[it])
            }
        }.flatMap { trackGroup ->
            buildList {
                repeat(trackGroup.length) { add(trackGroup.getFormat(it)) }
            }.filter { fixedBitrate == null || fixedBitrate == it.bitrate }
        }.map { it.bitrate.toLong() }.sum()
    }

    /**
     * The helper is released before the hooks run, and the listener gets the content stored by
     * start.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        Utils.printError(e)
        release()
        onMetaLoadError()

        startDownloadListener?.onUnexpectedError(downloadParams.videoDownloadableContent)
    }

    override fun onPrepared(downloadHelper: DownloadHelper) {
        // With no period there is nothing to download, so the hook runs and the helper is
        // released.
        if (downloadHelper.periodCount == 0) {
            onZeroPeriodsFound()
            release()
            return
        }

        mappedTrackInfo = downloadHelper.getMappedTrackInfo(0)

        // Unlike getTrackGroupsByType, this collects the groups of every video renderer, not just
        // the first.
        val trackGroups: List<TrackGroupArray> = mappedTrackInfo?.run {
            buildList {
                repeat(rendererCount) { index ->
                    if (getRendererType(index) == C.TRACK_TYPE_VIDEO) {
                        add(getTrackGroups(index))
                    }
                }
            }
        }.orEmpty()

        val mediaPlaylistUris = ManifestParser(downloadHelper.manifest).mediaPlayListUris.orEmpty()

        // Qualities without trackIndices are dropped before their sizes are estimated.
        val internalQualities = trackGroups.map { trackGroupArray ->
            buildList<TrackGroup> {
                repeat(trackGroupArray.length) {
                    add(trackGroupArray[it])
                }
            }.flatMap { trackGroup ->
                val parsedQuality = QualityParser.parseQuality(trackGroup, mediaPlaylistUris)
                return@flatMap parsedQuality
            }
        }.flatten().mapNotNull { quality ->
            quality.trackIndices?.let {
                DownloadableQualityInfo(
                    quality,
                    this.downloadHelper?.let { helper -> getFileSize(helper, quality) } ?: 0L
                )
            }
        }

        // The estimated sizes are not passed on; the hooks receive only the bare qualities.
        val qualities = internalQualities
            .map { it.quality }
            .toList()
        onQualitiesFetched(qualities)
        // The hook is skipped when no type is requested or getNearQuality finds nothing, for
        // example when the list is empty.
        downloadParams.qualityType
            ?.toInt()
            ?.let { qualities.getNearQuality(it) }
            ?.run(::onQualitySelected)
    }

    /**
     * The field is not cleared, so a later call releases the same helper again.
     */
    fun release() {
        downloadHelper?.release()
    }

    fun start(downloadParams: DownloadParams) {
        this.downloadParams = downloadParams
        val videoContent = downloadParams.videoDownloadableContent
        // Only Content instances can count as live; any other content is treated as not live.
        val isLive = (videoContent as? Content)?.isLive == true
        if (isLive) {
            release()
            onMetaLoadError()

            startDownloadListener?.onIncorrectDownloadType(videoContent)
            return
        }

        val uri = videoContent.uri
        // The type comes from the URI alone, with no extension override.
        val type = Util.inferContentType(uri, null)

        if (type != C.CONTENT_TYPE_OTHER) {
            Utils.print("Получение метаданных")
        }

        release()
        this.downloadHelper = when (type) {
            C.CONTENT_TYPE_DASH,
            C.CONTENT_TYPE_HLS,
            C.CONTENT_TYPE_SS ->
                DownloadHelper.forMediaItem(context, MediaItem.fromUri(uri), renderersFactory, dataSourceFactory)

            // Other content types get a helper built without the shared renderers factory or data
            // source factory.
            C.CONTENT_TYPE_OTHER -> {
                DownloadHelper.forMediaItem(context, MediaItem.fromUri(uri))
            }

            else -> throw IllegalStateException("Unsupported type: $type")
        }

        val downloadHelper = this.downloadHelper

        if (downloadHelper != null) {
            try {
                // A synchronous failure here is handled like onPrepareError, so the hooks and
                // listener see the same sequence.
                downloadHelper.prepare(this)
            } catch (e: Exception) {
                Utils.printError(e)
                release()
                onMetaLoadError()

                startDownloadListener?.onUnexpectedError(videoContent)
            }
        }
    }

    private companion object {
        /**
         * Measured in bits per second and applied per audio format.
         */
        const val DEFAULT_AUDIO_BITRATE = 65000L
        const val BITES_PER_BYTE = 8
    }
}
