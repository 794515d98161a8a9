package valvovia

import android.net.Uri

import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase
import ru.valvoro.models.MediaFile

/**
 * Checks a media file's URL host against a list of allowed domains and reports forbidden hosts.
 */
class MediaHostValidator(
    private val allowedDomains: List<String>,
    private val useCase: AdPrepareUseCase
) : Function1<MediaFile, Boolean> {

    /**
     * Returns true when the file is rejected. A forbidden host is first reported to the use case
     * as a 403 error with that domain. A URL with no host gives false.
     */
    override fun invoke(mediaFile: MediaFile): Boolean {
        val domain = Uri.parse(mediaFile.url)?.host

        if (domain != null && !NetworkManager.isDomainAllowed(domain, allowedDomains)) {
            this.useCase.onGotErrorResponse
                .invoke(
                    domain, 403,
                    Throwable("Forbidden url: $domain - 403")
                )
            return true
        }
        return false
    }
}
