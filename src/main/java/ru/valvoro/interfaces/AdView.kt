/*
 * Contract for a single ad view: it exposes its state as a StateFlow, answers suspend queries
 * about the loaded creative, pod and timing, and is driven through prepare, beginCaching, play,
 * stopAd and release. hitUrl is the one shared implementation, used to send a request to a
 * tracking URL.
 */
package ru.valvoro.interfaces

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.clearEmptyParams
import ru.valvoro.extensions.prepareUrl
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.AdViewState

interface AdView {
    val state: StateFlow<AdViewState>

    suspend fun getMeta(): AdMeta?

    suspend fun getIsAdPod(): Boolean?

    suspend fun getCreativeURL(): String?
    suspend fun getCreativeMimetype(): String?
    suspend fun getCreativeBannerId(): String?

    suspend fun getAdDuration(): Int?


    suspend fun getAdRemainingTime(): Int?

    suspend fun prepare(data: Any?, adSettings: AdSettings, requestNum: Int)

    suspend fun play(adMsecLeft: Long, creativeNumber: Int = 0)

    suspend fun stopAd()

    fun release()

    suspend fun beginCaching()

    suspend fun getErid(): String?

    suspend fun getAllViews(): List<AdView>?

    suspend fun getVastURL(): String?

    suspend fun hitUrl(
        uri : Uri,
        settings: VastSettings?,
        responseMetadataCallback: ((Boolean, String, Int, Throwable?) -> Unit)? = null,
    ) {
        val uriString = uri.toString()
        // Placeholders in the URL are filled from the settings' mustache and bracket values, and
        // when settings is null both value sets are passed as null.
        val preparedUrl =
            uriString.prepareUrl(settings?.valuesForMustaches, settings?.valuesForBrackets)
        val preparedUri = Uri.parse(preparedUrl.clearEmptyParams())
        // The request runs on the IO dispatcher, and the result is forwarded only when a callback
        // was given, as a success flag, the URL, a code and any error.
        withContext(Dispatchers.IO) {
            NetworkManager.touch(
                preparedUri,
                settings?.httpClientSettings
            ) { isSuccess, adTrackingUrl, code, error ->
                responseMetadataCallback?.invoke(isSuccess, adTrackingUrl, code, error)
            }
        }
    }
}
