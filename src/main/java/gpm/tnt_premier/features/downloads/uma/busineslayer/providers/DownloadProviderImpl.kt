/*
 * Fetches the stream variants a video can be downloaded in and hands them to a callback, and also
 * exposes a downloader that is built lazily. getDownloadableContents runs on the provider's
 * coroutine scope. It reads two tokens from the credential holder, calls the download API, and
 * turns the response's extended balancers into draft entries. Each dependency is resolved from the
 * injector only when it is first read.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import android.content.Context
import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.businesslayer.accessors.ApiDownload
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloadProvider
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.features.handheld.domain.entity.download.content.DownloadableContentsResponse
import one.premier.features.handheld.domain.entity.download.content.DraftDownloadableContent
import one.premier.features.handheld.domain.entity.download.content.EncryptionRules
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import tech.galvatix.player.downloader.pub.UmaDownloader

class DownloadProviderImpl : AbstractCoroutineProvider(),
    DownloadProvider {

    companion object {
        @Deprecated("use via DRM enum")
        const val WIDEVINE_DASH = "widevine_dash"

        @Deprecated("use via DRM enum")
        const val AES_HLS = "aes_hls"
    }

    /**
     * These lazy lookups mean nothing is taken from the injector until a member is first used;
     * after that, the same instance is returned.
     */
    protected val context: Context by lazy { Injector.inject(null, Context::class.java) }
    protected val apiDownload: ApiDownload by lazy { Injector.inject(null, ApiDownload::class.java) }
    protected val settingsInteractor: SettingsInteractor by lazy { Injector.inject(null, SettingsInteractor::class.java) }
    protected val credentialHolder: CredentialHolder by lazy { Injector.inject(null, CredentialHolder::class.java) }

    /**
     * This is created once, on first read, and the factory is given this provider.
     */
    override val downloader: UmaDownloader by lazy {
        UmaDownloaderFactory(this).create()
    }

    /**
     * Only these two keys are looked up, in this order, so the result has at most two entries,
     * with WIDEVINE_DASH first. A missing key or a null map drops that entry. For example, a
     * response with only the AES_HLS key yields a one-element list.
     */
    private fun toPremierDownloadableContents(response: DownloadableContentsResponse): List<DraftDownloadableContent>{
        return listOf(
            WIDEVINE_DASH,
            AES_HLS,
        ).mapNotNull { type: String ->
            response.extendedBalancers
                ?.get(type)
                ?.let { contents: EncryptionRules ->
                    DraftDownloadableContent(
                        balancerUrl = contents.balancerUrl,
                        encryptType = contents.encryptType,
                        licenseUrl = contents.licenseUrl,
                    )
                }
        }
    }

    override fun getDownloadableContents(
        videoId: String,
        isTvSeries: Boolean,
        callback: (List<DraftDownloadableContent>?, Throwable?) -> Unit
    ) {
        // The method returns before the request finishes, and the callback is invoked later from
        // the launched coroutine.
        scope.launch {
            try {
                // A missing umaToken or generalAccessToken is sent as an empty string.
                val uuid: String = credentialHolder.umaToken.orEmpty()
                val generalAccessToken: String = credentialHolder.generalAccessToken.orEmpty()
                val response = apiDownload.getDownloadableContents(videoId, uuid, generalAccessToken)
                // A null response or result throws here and reaches the callback as the error, not
                // as an empty list.
                callback.invoke(toPremierDownloadableContents(response?.result!!), null)
            } catch (e: Exception){
                // Only Exception subclasses are caught here, and the callback then receives a null
                // list together with the error.
                callback.invoke(null, e)
            }
        }
    }
}
