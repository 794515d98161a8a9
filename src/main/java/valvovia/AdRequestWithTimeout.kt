/*
 * Runs one ad content request through ContentProviderLambda and yields null instead of a result
 * when the timeout elapses.
 */
package valvovia

import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings

suspend fun adRequestWithTimeout(timeoutMillis: Long, url: String, query: String, temp: Map<String, String>?, context: AdViewer, adData: AdSettings) =
    withTimeoutOrNull(timeoutMillis, ContentProviderLambda(url, query, temp, context, adData, null))
