/*
 * Pre-caches the current ad's video and then posts a CreativeLoaded event on the ad processing
 * bus. If caching fails with a malformed URL, an unknown host or an HTTP data source error, it
 * tracks a media-file-not-found error and runs a main-thread action before rethrowing. Any other
 * exception is rethrown as is, so the event is posted only after caching succeeds.
 */
package valvovia

import androidx.media3.datasource.HttpDataSource
import java.net.MalformedURLException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valvoro.ctc_android_adsdk.view.VASTVideoView
import ru.valvoro.models.ErrorTracking
import tv.valvoro.ads.listeners.AdProcessingEvent

@Suppress("UNCHECKED_CAST")
suspend fun VASTVideoView.precacheAndReport() {
    // Without an ad model nothing is cached or posted.
    val ad = adModel ?: return
    try {
        preLoadingService.preCacheVideo(ad.videoUrl)
    } catch (e: Exception) {
        e.message
        when (e) {
            is MalformedURLException,
            is UnknownHostException,
            is HttpDataSource.HttpDataSourceException -> {
                trackError(ErrorTracking.MediaFileNotFoundError(), ad.errors)
                withContext(
                    Dispatchers.Main,
                    VastVideoMainAction(this@precacheAndReport, null) as suspend CoroutineScope.() -> Unit
                )
                throw e
            }

            else -> throw e
        }
    }
    adSettings?.adProcessingEventBus?.post(
        AdProcessingEvent.CreativeLoaded(buildAdData(null, null))
    )
}
