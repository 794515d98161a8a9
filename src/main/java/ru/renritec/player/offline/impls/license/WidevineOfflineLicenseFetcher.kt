/*
 * Obtains an offline Widevine license for a download on the IO dispatcher. fetch scans the
 * DownloadHelper for the first track format carrying DRM init data. When that data holds Widevine
 * scheme data with a payload, an OfflineLicenseHelper downloads a key set id for the format and
 * reads the remaining license and playback durations, and buildOfflineLicense packs these into the
 * result. Otherwise the request goes to loadLicenseFromServer, which here always throws, so a
 * subclass must override it to support that path. Failures on the manifest path surface as
 * PlayerDownloadException subtypes.
 */
package ru.renritec.player.offline.impls.license

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.offline.DownloadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renritec.player.offline.core.OfflineLicenseFetcher
import ru.renritec.player.offline.core.PlayerDownloadException

@OptIn(UnstableApi::class)
open class WidevineOfflineLicenseFetcher : OfflineLicenseFetcher {

    override suspend fun fetch(
        data: ByteArray?,
        videoId: String,
        additionalData: Any?,
        downloadHelper: DownloadHelper,
        drmConfiguration: MediaItem.DrmConfiguration?,
        dataSourceFactory: DataSource.Factory
    ): OfflineLicenseFetcher.OfflineLicense? =
        withContext(Dispatchers.IO) {
            // The format lookup runs before the null check on drmConfiguration, so the track scan
            // happens even when the result will be null.
            val format = getFirstFormatWithDrmInitData(downloadHelper)
            val drmInitData = format?.drmInitData
            when {
                // Without a DRM configuration no license is fetched: the result is null even if a
                // format carries DRM init data.
                drmConfiguration == null -> null
                // Widevine data in the manifest lets the license be requested directly
                format != null && drmInitData != null && hasNonNullWidevineSchemaData(drmInitData) ->
                    loadLicenseFromManifest(
                        format,
                        videoId,
                        data,
                        additionalData,
                        drmConfiguration,
                        dataSourceFactory
                    ).getOrThrow()
                else -> loadLicenseFromServer(
                    data,
                    videoId,
                    additionalData,
                    downloadHelper,
                    drmConfiguration,
                    dataSourceFactory
                )
            }
        }

    /**
     * Fallback used when the manifest has no usable Widevine data. The base version throws
     * DrmLicenseFromServerUnsupportedException, so fetch fails on that path unless a subclass
     * overrides this to obtain keys another way.
     */
    @Throws(PlayerDownloadException.DrmLicenseFromServerUnsupportedException::class)
    open suspend fun loadLicenseFromServer(
        data: ByteArray?,
        videoId: String,
        additionalData: Any?,
        downloadHelper: DownloadHelper,
        drmConfiguration: MediaItem.DrmConfiguration,
        dataSourceFactory: DataSource.Factory
    ): OfflineLicenseFetcher.OfflineLicense {
        throw PlayerDownloadException.DrmLicenseFromServerUnsupportedException()
    }

    /**
     * Builds the returned license. The base version ignores data, videoId and additionalData and
     * keeps only the key set id and the two durations. A subclass can override it to use the extra
     * arguments.
     */
    open suspend fun buildOfflineLicense(
        data: ByteArray?,
        videoId: String,
        additionalData: Any?,
        licenseKeySetId: ByteArray?,
        licenseDurationRemainingSec: Long,
        playbackDurationRemainingSec: Long
    ): OfflineLicenseFetcher.OfflineLicense =
        OfflineLicenseFetcher.OfflineLicense(
            licenseKeySetId,
            licenseDurationRemainingSec,
            playbackDurationRemainingSec
        )

    internal suspend fun loadLicenseFromManifest(
        format: Format,
        videoId: String,
        data: ByteArray?,
        additionalData: Any?,
        drmConfiguration: MediaItem.DrmConfiguration,
        dataSourceFactory: DataSource.Factory
    ): Result<OfflineLicenseFetcher.OfflineLicense> {
        // Builds a Widevine helper from the item's license URI, the force-default flag, the
        // request headers and the data source factory. It is released below once the result is
        // known.
        val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
            drmConfiguration.licenseUri?.toString() ?: "",
            drmConfiguration.forceDefaultLicenseUri,
            dataSourceFactory,
            drmConfiguration.licenseRequestHeaders,
            DrmSessionEventListener.EventDispatcher()
        )
        // Exceptions from the download, the duration query or buildOfflineLicense are all caught
        // here. recoverCatching rethrows each one wrapped, so the Result ends as a failure holding
        // a PlayerDownloadException: DrmSessionException for DRM session errors and
        // DrmUnknownException for anything else.
        val result: Result<OfflineLicenseFetcher.OfflineLicense> = runCatching {
            val licenseKeySetId = offlineLicenseHelper.downloadLicense(format)
            // The pair holds the remaining license duration first and the remaining playback
            // duration second, both in seconds.
            val remaining = offlineLicenseHelper.getLicenseDurationRemainingSec(licenseKeySetId)
            buildOfflineLicense(
                data,
                videoId,
                additionalData,
                licenseKeySetId,
                remaining.first,
                remaining.second
            )
        }.recoverCatching { error ->
            throw if (error is DrmSession.DrmSessionException) {
                PlayerDownloadException.DrmSessionException(error)
            } else {
                PlayerDownloadException.DrmUnknownException(error)
            }
        }
        // Release runs on both success and failure, because runCatching has already captured any
        // exception in result.
        offlineLicenseHelper.release()
        return result
    }

    /**
     * Walks periods, then renderers, then track groups, then formats, in index order, and returns
     * the first format whose drmInitData is set. It returns null when no format in any period has
     * DRM init data. Only that first hit is used, so a later format with different scheme data is
     * never checked.
     */
    internal fun getFirstFormatWithDrmInitData(downloadHelper: DownloadHelper): Format? {
        for (periodIndex in 0 until downloadHelper.periodCount) {
            val mappedTrackInfo = downloadHelper.getMappedTrackInfo(periodIndex)
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (formatIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(formatIndex)
                        if (format.drmInitData != null) {
                            return format
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * True only when some scheme entry matches the Widevine UUID and also carries data. An entry
     * that matches but has no payload is skipped, and fetch then falls back to
     * loadLicenseFromServer.
     */
    internal fun hasNonNullWidevineSchemaData(drmInitData: DrmInitData): Boolean {
        for (index in 0 until drmInitData.schemeDataCount) {
            val schemeData = drmInitData.get(index)
            if (schemeData.matches(C.WIDEVINE_UUID) && schemeData.hasData()) {
                return true
            }
        }
        return false
    }

}
