/*
 * Filters playback errors down to server-side failures and forwards them, along with success
 * signals, to BusinessMetricsEventSender.
 */
package one.premier.features.player.analytics.businessmetric

import androidx.media3.common.PlaybackException
import one.premier.feature.business.metrics.api.entity.PlayerBusinessMetricsParams
import one.premier.feature.renritec.analytics.api.entity.BusinessMetricErrorEvent
import one.premier.features.player.rutubeanalytics.mapper.RedashPlayerErrorMapper
import one.premier.features.player.utils.getResponseCode

class BusinessMetricsEventHandler(
    private val businessMetricsEventSender: BusinessMetricsEventSender
) {
    private val errorMapper = RedashPlayerErrorMapper()

    fun onPlayerError(error: PlaybackException) {
        // Only 5xx codes pass. For example, a 503 is reported, while a 404 or an error with no
        // response code returns without sending anything.
        val responseCode = error.getResponseCode()?.takeIf { it in 500..599 } ?: return
        // An error for which the mapper yields no message is dropped as well.
        val message = errorMapper.getPlayerErrorMessage(error) ?: return
        businessMetricsEventSender.sendBusinessMetricsErrorEvent(
            BusinessMetricErrorEvent(
                code = responseCode,
                message = message
            )
        )
    }

    fun onPlayerSuccess() {
        // Success is reported with no parameters taken from the player.
        businessMetricsEventSender.sendEvent(PlayerBusinessMetricsParams.buildSuccess())
    }
}
