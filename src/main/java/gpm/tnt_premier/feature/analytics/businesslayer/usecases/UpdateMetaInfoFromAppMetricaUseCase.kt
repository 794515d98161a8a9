/*
 * Fetches AppMetrica's device ID hash, sends it to the backend metadata endpoint and caches the
 * analytics hash the backend returns. execute starts a coroutine that asks AppMetrica for startup
 * parameters, and the listener's callback then launches a second coroutine on the same scope to
 * call updateMetaInfo. A non-null result with code 200 stores its hash in
 * AnalyticsHashCashProvider, any other response is only logged, and thrown errors are printed and,
 * when they qualify, reported as graceful-degradation business metrics.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.usecases

import android.content.Context
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticsHashCashProvider
import gpm.tnt_premier.feature.analytics.businesslayer.providers.IAnalyticsProvider
import gpm.tnt_premier.objects.analytics.UpdateMetaInfoResponse
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.logging.entity.Logger
import org.koin.java.KoinJavaComponent

internal class UpdateMetaInfoFromAppMetricaUseCase {

    companion object {
        private val logger: Logger by lazy { Logger("UpdateMetaInfoFromAppMetricaUseCase") }
    }

    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(Job())

    internal val analyticsProvider: IAnalyticsProvider = KoinJavaComponent.getKoin().get()

    private val analyticsHashCashProvider: AnalyticsHashCashProvider by KoinJavaComponent.getKoin().inject()
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    fun execute(context: Context) {
        scope.launch {
            // Only the device ID hash is forwarded and the UUID is ignored; if AppMetrica had no
            // hash, an empty string is sent.
            requestStartupParams(context) { _, hashAppID ->
                sendMetaInfo(hashAppID)
            }
        }
    }

    private fun requestStartupParams(context: Context, callback: (uuid: String, appID: String) -> Unit) {
        AppMetrica.requestStartupParams(
            context,
            StartupParamsListener(callback),
            listOf("appmetrica_uuid", "appmetrica_device_id_hash")
        )
    }

    private fun sendMetaInfo(appmetricaDeviceId: String) {
        scope.launch {
            try {
                val response = analyticsProvider.updateMetaInfo(appmetricaDeviceId)
                val updateMetaInfoResponse: UpdateMetaInfoResponse? = response.result
                // A code-200 response whose analyticsHash is null leaves the cache unchanged,
                // because the let block is skipped.
                if (updateMetaInfoResponse != null && updateMetaInfoResponse.code == 200) {
                    updateMetaInfoResponse.analyticsHash?.let { analyticsHashCashProvider.putAnalyticsHash(it) }
                } else {
                    logger.i { "analyticsProvider.updateMetaInfo: ${updateMetaInfoResponse?.analyticsHash}" }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // The business metric is sent only for errors that isGracefulDegradationCandidate
                // accepts; other errors are just printed.
                if (e.isGracefulDegradationCandidate()) businessMetricsFeature.sendBusinessMetrics(
                    GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                        e,
                        "Ошибка получения данных /analytics/metadata"
                    )
                )
            }
        }
    }
}
