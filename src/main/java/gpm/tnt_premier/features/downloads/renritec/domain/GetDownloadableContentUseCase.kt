/*
 * Fetches the downloadable variants for a key from the repository on the IO dispatcher and turns
 * the outcome into a DownloadableContentResult. Entries with a blank balancer URL, or with an
 * encryption type outside the supported set, are dropped, and the first one left is used.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.features.downloads.renritec.data.PremierDownloadRepository
import gpm.tnt_premier.features.downloads.renritec.data.utils.DeviceLimitExhaustedError
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableContentResult
import gpm.tnt_premier.features.downloads.renritec.domain.model.EncryptType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDownloadableContentUseCase(
    private val repository: PremierDownloadRepository,
    private val supportedEncryptType: Array<EncryptType> =
        arrayOf(EncryptType.AES_HLS, EncryptType.WIDEVINE_DASH),
) {
    suspend operator fun invoke(key: String) = withContext(Dispatchers.IO) {
        val result = repository.getDownloadableContents(key)
        val exception = result.exceptionOrNull()
        // On failure the list ends up empty through orEmpty, so the when below decides from the
        // exception instead.
        val list = if (result.isFailure) {
            null
        } else {
            result.getOrNull()
        }.orEmpty().filter { it.balancerUrl.isNotBlank() && it.encryptType in supportedEncryptType }
        when {
            list.isNotEmpty() -> DownloadableContentResult.Success(list.first())
            result.isSuccess && list.isEmpty() -> DownloadableContentResult.NotAvailable
            exception is DeviceLimitExhaustedError -> DownloadableContentResult.DeviceNotActivated
            else -> DownloadableContentResult.Failed
        }
    }
}
