/*
 * Builds the offline license result for a downloaded video and stamps the video's metadata with
 * timing. Metadata comes from additionalData, or else from the serialized data bytes. The
 * remaining license time is capped at 14 days, and a non-positive result aborts with a DRM
 * license-expired error. A metadata copy records the current time and the expiry moment and is
 * serialized back, and the returned license marks the download data as changed.
 */
package gpm.tnt_premier.features.downloads.renritec.utils.sdk

import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSession
import gpm.tnt_premier.features.downloads.renritec.PremierDownloadedVideoMetadata
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import ru.renritec.player.offline.core.OfflineLicenseFetcher
import ru.renritec.player.offline.impls.license.WidevineOfflineLicenseFetcher

class PremierOfflineLicenseFetcher(
    private val serializer: PremierDownloadVideoMetadataSerializer,
) : WidevineOfflineLicenseFetcher() {

    @OptIn(UnstableApi::class)
    override suspend fun buildOfflineLicense(
        data: ByteArray?,

        videoId: String,
        additionalData: Any?,

        licenseKeySetId: ByteArray?,
        licenseDurationRemainingSec: Long,
        playbackDurationRemainingSec: Long
    ): OfflineLicenseFetcher.OfflineLicense {
        // Fails with IllegalStateException when neither source yields metadata.
        val metadata = additionalData.let {
            it as? PremierDownloadedVideoMetadata
        } ?: serializer.deserialize(data) ?: error("Not found metadata")


        val nowMillis = System.currentTimeMillis()
        // Seconds are capped to 0..1,209,600 and turned into milliseconds, so 30 days remaining
        // gives 1,209,600,000 ms and a negative value gives 0.
        val cappedLicenseDuration = licenseDurationRemainingSec
            .coerceIn(0, CONTENT_EXPIRATION_PERIOD_SEC)
            .times(1000)

        if (cappedLicenseDuration <= 0) {
            throw DrmSession.DrmSessionException(
                IllegalStateException("expiration period <= 0"),
                PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
            )
        }

        val updatedMetadata = metadata.copy(
            lastOpenTime = nowMillis,
            licenseFoulDate = nowMillis + cappedLicenseDuration
        )

        // The durations are passed on uncapped, and only the stored expiry uses the cap.
        return OfflineLicenseFetcher.OfflineLicense(
            licenseKeySetId = licenseKeySetId,
            licenseDurationRemainingSec = licenseDurationRemainingSec,
            playbackDurationRemainingSec = playbackDurationRemainingSec,
            isAffectsPlayerDownloadData = true,

            updatedPlayerDownloadContentData = serializer.serialize(updatedMetadata)
        )
    }

    private companion object {
        const val CONTENT_EXPIRATION_PERIOD_SEC = 14L * 24 * 60 * 60
    }
}
