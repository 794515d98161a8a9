/*
 * Fetches an offline Widevine license for DASH content and returns it with an absolute expiry
 * time. The caller's thread is blocked while the manifest, DRM init data and license requests run
 * on the IO dispatcher. Any failure, or a first period with no DRM init data, yields null.
 */
package tech.galvatix.player.downloader.video.startdownloadhelper

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.upstream.HttpDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

/**
 * A helper class for download offline license
 */
internal class LicenseDownloadHelper(val httpDataSourceFactory: HttpDataSource.Factory) {

    /**
     * Downloads an offline Widevine license for [drmContent]
     *
     * @return FOR SUCCESS - license DownloadLicenseInfo is returned.
     * FOR FAILURE - null is returned.
     */
    fun getLicense(
        drmContent: DownloadableDrmContent,
    ): LicenseInfo? = runBlocking {
        val licenseServerUrl = drmContent.drmLicenseUrl ?: ""
        val dataSource = httpDataSourceFactory.createDataSource()
        return@runBlocking withContext(Dispatchers.IO) {
            return@withContext try {
                val manifest: DashManifest = DashUtil.loadManifest(dataSource, drmContent.uri)
                // Only period 0 is checked for DRM init data; a null format skips the license
                // request.
                val format: Format? =
                    DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(/* index= */ 0))
                val helper = OfflineLicenseHelper.newWidevineInstance(
                    licenseServerUrl,
                    httpDataSourceFactory,
                    DrmSessionEventListener.EventDispatcher()
                )
                val keySetId = format?.let { helper.downloadLicense(it) }
                // The first value of the returned pair is the license duration in seconds, turned
                // into an epoch-millisecond deadline, e.g. 3600 s becomes now plus 3,600,000 ms.
                val expirationTimestamp = keySetId?.let {
                    helper.getLicenseDurationRemainingSec(it).first?.let { seconds ->
                        seconds * 1000 + System.currentTimeMillis()
                    }
                }
                keySetId?.let {
                    // The key set id bytes are decoded as UTF-8 into the stored license string.
                    LicenseInfo(String(it), expirationTimestamp)
                }
            } catch (e: Exception) {
                // Every exception is logged and becomes a null result.
                Utils.printError(e)
                null
            }
        }
    }
}
