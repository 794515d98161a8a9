/*
 * Turns a chosen quality into a media3 download request and adds it to the download queue. load
 * hands the parameters to the inherited startDownload, and downloadHelper, mappedTrackInfo,
 * downloadParams and release() also come from the base class. onQualitySelected rewrites
 * downloadHelper's track selections for each period before building the request. Both
 * onQualitySelected and onZeroPeriodsFound then build the request through buildDownloadRequest,
 * which stores the item's metadata as JSON in the request data. Each then enqueues the request at
 * the queue index from downloadParams and calls release().
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.gson.Gson
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData
import tech.galvatix.player.pub.model.Quality

/**
 * Класс для коммуникации с ExoPlayer, в котором происходит загрузка видеоконтента.
 *
 * @property context              - context of application
 * @property dataSourceFactory    - data source factory of content.
 * @property startDownloadListener - listener of downloading errors
 * @property gson                 - Data models serializer
 */
@Suppress("TooManyFunctions")
internal class StartDownloadHelper(
    context: Context,
    dataSourceFactory: DataSource.Factory,
    startDownloadListener: StartDownloadListener,
    private val gson: Gson
) : BaseDownloadHelper(context, dataSourceFactory, startDownloadListener) {

    /**
     * Default download track-selection parameters for this context; the same instance is the base
     * for every per-renderer selection added in onQualitySelected.
     */
    private val trackSelectorParameters: DefaultTrackSelector.Parameters =
        DownloadHelper.getDefaultTrackSelectorParameters(context)

    /**
     * Старт загрузки контента.
     *
     * @param downloadParams - параметры загрузки контента (тип контента, ссылка, лицензионные данные ...).
     */
    fun load(downloadParams: DownloadParams) {
        startDownload(downloadParams)
    }

    /**
     * Video tracks are narrowed to those whose bitrate equals the chosen one, and every track of
     * other renderers is kept. Example: video tracks at 800000, 1500000 and 3000000 with
     * quality.bitrate 1500000 yield one override, group 0 track 1; an audio group g with two
     * tracks yields overrides (g, 0) and (g, 1).
     */
    override fun onQualitySelected(quality: Quality) {
        // A null downloadHelper gives zero periods, so the loop is skipped and no selections
        // change.
        for (periodIndex in 0 until (downloadHelper?.periodCount ?: 0)) {
            // Clearing first drops the period's existing selections, so only the selections added
            // below remain.
            downloadHelper?.clearTrackSelections(periodIndex)
            // A null mappedTrackInfo gives zero renderers, leaving the period with its selections
            // cleared.
            for (rendererIndex in 0 until (mappedTrackInfo?.rendererCount ?: 0)) {
                val type = mappedTrackInfo?.getRendererType(rendererIndex)
                val trackGroup = mappedTrackInfo?.getTrackGroups(rendererIndex)
                val trackSelectionsList = ArrayList<DefaultTrackSelector.SelectionOverride>()
                if (trackGroup != null) {
                    val trackGroupList = ArrayList<TrackGroup>()
                    // Copies the renderer's track groups into a list so each can be paired with
                    // its position below.
                    for (i in 0 until trackGroup.length) {
                        trackGroup[i]?.let { trackGroupList.add(it) }
                    }

                    // subIndex is the group's position among the renderer's groups and indexIndex
                    // the track's position in that group; each override selects exactly one track.
                    for ((subIndex, videoRenderer) in trackGroupList.withIndex()) {
                        val selectionOverridesList = ArrayList<DefaultTrackSelector.SelectionOverride>()
                        for (indexIndex in 0 until videoRenderer.length) {
                            // Video tracks are limited to the selected bitrate, other tracks are all kept
                            if (type == C.TRACK_TYPE_VIDEO) {
                                if (videoRenderer.getFormat(indexIndex).bitrate == quality.bitrate) {
                                    selectionOverridesList.add(
                                        DefaultTrackSelector.SelectionOverride(
                                            subIndex,
                                            indexIndex,
                                        ),
                                    )
                                }
                            } else {
                                selectionOverridesList.add(
                                    DefaultTrackSelector.SelectionOverride(
                                        subIndex,
                                        indexIndex,
                                    ),
                                )
                            }
                        }
                        trackSelectionsList.addAll(selectionOverridesList)
                    }
                    // One call per renderer with all of its overrides; a video renderer where no
                    // bitrate matches passes an empty list.
                    downloadHelper?.addTrackSelectionForSingleRenderer(
                        periodIndex,
                        rendererIndex,
                        trackSelectorParameters,
                        trackSelectionsList,
                    )
                }
            }
        }
        // Built only after the selections are set, since the request is taken from downloadHelper;
        // a null request, as when downloadHelper is null, is not enqueued.
        val downloadRequest = buildDownloadRequest(quality)
        if (downloadRequest != null) {
            downloadParams.addDownload(
                downloadRequest,
                downloadParams.queueInfo.queueIndex,
            )
        }
        // Released only after the request has been built from the helper.
        release()
    }

    /**
     * Quality lists and metadata errors need no handling in this helper.
     */
    override fun onQualitiesFetched(qualities: List<Quality>) = Unit

    override fun onMetaLoadError() = Unit

    override fun onZeroPeriodsFound() {
        // The stream has no periods, so the whole stream is downloaded without a quality choice.
        Utils.print("No periods found. Downloading entire stream.")
        // A null quality leaves qualityType null in the stored download data.
        val downloadRequest = buildDownloadRequest(null)
        if (downloadRequest != null) {
            downloadParams.addDownload(
                downloadRequest,
                downloadParams.queueInfo.queueIndex,
            )
        }
        release()
    }

    /**
     * Packs the title, queue position, license data, headers, encryption type, subtitle and chosen
     * quality type into DownloadData. It serializes that with gson and attaches the bytes as the
     * request data under the content id. Returns null when downloadHelper is null.
     */
    private fun buildDownloadRequest(quality: Quality?): DownloadRequest? {
        val videoDownloadableContent = downloadParams.videoDownloadableContent
        val downloadData = DownloadData(
            name = videoDownloadableContent.title,
            queueIndex = downloadParams.queueInfo.queueIndex,
            queueId = downloadParams.queueInfo.queueId,
            license = downloadParams.licenseInfo?.license,
            thumbUrl = downloadParams.thumbUrl,
            licenseUrl = videoDownloadableContent.drmLicenseUrl,
            licenseFoulDate = downloadParams.licenseInfo?.licenseFoulDate,
            requestHeaders = videoDownloadableContent.requestHeaders,
            encryptType = videoDownloadableContent.encryptType,
            data = downloadParams.data,
            qualityType = quality?.type,
            subtitle = downloadParams.subtitle,
        )
        // Kotlin's toByteArray encodes the JSON as UTF-8, so whoever reads the request data back
        // must decode it the same way.
        val downloadHelperData = gson.toJson(downloadData).toByteArray()
        val downloadRequest = downloadHelper?.getDownloadRequest(
            videoDownloadableContent.id,
            downloadHelperData,
        )
        return downloadRequest
    }
}
