/*
 * Turns one video's download parameters into an ExoPlayer download request and queues it. load
 * passes the parameters to the base class's start. The base class then calls back into
 * onQualitySelected or onZeroPeriodsFound. Each of those builds a request with a JSON payload,
 * hands it to downloadParams.addDownload and then releases the helper. downloadParams,
 * downloadHelper and mappedTrackInfo are shared state inherited from the base class.
 */
package tech.galvatix.player.downloader.video.startdownloadhelper

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.downloader.video.model.DownloadData
import tech.galvatix.player.pub.model.Quality

/**
 * This class is responsible for generating [DownloadRequest]s for download.
 *
 * @param context a Context
 * @param dataSourceFactory Factory of a DataSource.
 * @param gson serializes a [DownloadData] for payload.
 */
class StartDownloadHelper(
    context: Context,
    dataSourceFactory: DataSource.Factory,
    startDownloadListener: StartDownloadListener,
    private val gson: Gson
) : BaseDownloadHelper(context, dataSourceFactory, startDownloadListener) {

    /**
     * Built once from the context and reused for every per-renderer selection that
     * onQualitySelected adds.
     */
    private val trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context)

    fun load(downloadParams: DownloadParams) {
        super.start(downloadParams)
    }

    override fun onQualitySelected(quality: Quality) {
        // If downloadHelper is null, the period count is 0 and nothing is selected. Each period's
        // existing selections are cleared first, so only the overrides added below apply.
        for (periodIndex in 0 until (downloadHelper?.periodCount ?: 0)) {
            downloadHelper?.clearTrackSelections(periodIndex)

            for (rendererIndex in 0 until (mappedTrackInfo?.rendererCount ?: 0)) {
                val selectionOverrides: MutableList<DefaultTrackSelector.SelectionOverride> = ArrayList()
                val rendererType = mappedTrackInfo?.getRendererType(rendererIndex)
                val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex) ?: continue
                val nonNullTrackGroups = (0 until trackGroups.length).mapNotNull { trackGroups[it] }
                for ((trackGroupIndex, trackGroup) in nonNullTrackGroups.withIndex()) {
                    val targetBitrate = quality
                        .bitrate

                    for (trackIndex in 0 until trackGroup.length) {
                        val format =
                            trackGroup.getFormat(trackIndex)
                        val bitrate = format.bitrate

                        // Video tracks are limited to the selected bitrate, other tracks are all kept
                        val selectionOverride =
                            if (rendererType == C.TRACK_TYPE_VIDEO && bitrate != targetBitrate)
                                null
                            else
                                DefaultTrackSelector.SelectionOverride(trackGroupIndex, trackIndex)

                        selectionOverride?.let { selectionOverrides.add(it) }
                    }
                }

                // The list is added for every renderer, even when no track in it matched.
                downloadHelper?.addTrackSelectionForSingleRenderer(
                    periodIndex,
                    rendererIndex,
                    trackSelectorParameters,
                    selectionOverrides
                )
            }
        }
        // The request is built only after every period has its selections. If no request comes
        // back, nothing is queued, but release still runs.
        buildDownloadRequest(quality)?.apply {
            download(this)
        }
        release()
    }

    /**
     * Builds download request
     *
     * @param quality is the preferred quality for download.
     * @return download request object built for the current video, or null if no download helper is available.
     */
    fun buildDownloadRequest(quality: Quality?): DownloadRequest? {
        // Every value here comes from downloadParams, so this must run only after load has passed
        // them to the base class.
        val id = downloadParams.videoDownloadableContent.id
        val queueId = downloadParams.queueInfo.queueId
        val queueIndex = downloadParams.queueInfo.queueIndex
        val data = downloadParams.licenseInfo?.license
        val thumbUrl = downloadParams.thumbUrl

        val name = downloadParams.videoDownloadableContent.title
        val encryptType = downloadParams.videoDownloadableContent.encryptType
        val drmLicenseUrl = downloadParams.videoDownloadableContent.drmLicenseUrl
        val requestHeaders = downloadParams.videoDownloadableContent.requestHeaders
        val licenseFoulDate = downloadParams.licenseInfo?.licenseFoulDate
        val licenseDataPayload = downloadParams.data
        // A null quality, as passed by onZeroPeriodsFound, leaves qualityType null in the payload.
        val qualityType = quality?.type

        val downloadData = DownloadData(
            name,
            queueIndex,
            queueId,
            data,
            thumbUrl,
            drmLicenseUrl,
            licenseFoulDate,
            requestHeaders,
            encryptType,
            licenseDataPayload,
            qualityType
        )

        // The DownloadData is serialized to UTF-8 JSON and attached as the request's data, with
        // the content id as the request id.
        val downloadDataPayloadJson = gson.toJson(downloadData).toByteArray(Charsets.UTF_8)

        return downloadHelper?.getDownloadRequest(id, downloadDataPayloadJson)
    }

    fun download(downloadRequest: DownloadRequest) {
        // The request is queued at the queue index carried in the same parameters that built its
        // payload.
        downloadParams.addDownload(downloadRequest, downloadParams.queueInfo.queueIndex)
    }

    override fun onZeroPeriodsFound() {
        Utils.print("No periods found. Downloading entire stream.")
        // With no periods, no track selections are made, and the request is built without a
        // quality.
        buildDownloadRequest(null)?.apply {
            download(this)
        }
        release()
    }

    override fun onMetaLoadError() {
        // no-op
    }

    override fun onQualitiesFetched(qualities: List<Quality>) {
        // no-op
    }
}
