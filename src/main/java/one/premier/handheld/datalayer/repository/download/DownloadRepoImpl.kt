/*
 * Implements the download repository by passing each call straight to DownloadApi, adding the
 * request body or credentials that the API needs. Both the API and the credential holder are
 * resolved through Injector lazily, so the injector is first asked for them when a method first
 * uses them.
 */
package one.premier.handheld.datalayer.repository.download

import androidx.compose.runtime.internal.StabilityInferred

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.ApiResponse

import one.premier.base.injector.Injector
import one.premier.features.handheld.domain.entity.AccountDevices
import one.premier.features.handheld.domain.entity.download.content.DownloadableContentsResponse
import one.premier.features.handheld.domain.entity.download.device.DisallowDeviceDownloadResponse
import one.premier.features.handheld.domain.entity.download.device.DisallowDeviceRequestBody
import one.premier.features.handheld.domain.repository.download.DownloadRepo
import one.premier.handheld.datalayer.api.download.DownloadApi

@StabilityInferred(parameters = 0)
internal class DownloadRepoImpl : DownloadRepo {

    private val downloadApi: DownloadApi by lazy { Injector.inject(null, DownloadApi::class.java) }
    private val credentialHolder: CredentialHolder by lazy { Injector.inject(null, CredentialHolder::class.java) }

    override suspend fun disallowDeviceDownload(deviceId: String): DisallowDeviceDownloadResponse =
        downloadApi.disallowDeviceDownload(DisallowDeviceRequestBody(deviceId))

    override suspend fun getDownloadDevices(): ApiResponse<AccountDevices> =
        downloadApi.getDownloadDevices()

    /**
     * The UMA token falls back to an empty string when the holder has none, while the general
     * access token is passed on as it is.
     */
    override suspend fun getDownloadableContents(videoId: String): ApiResponse<DownloadableContentsResponse> =
        downloadApi.getDownloadableContents(
            videoId,
            credentialHolder.umaToken.orEmpty(),
            credentialHolder.generalAccessToken
        )

}
