/*
 * Turns a loaded Channel list into converted items and dispatches them to the ChannelsController
 * store as a LoadChannels action. A failed load sends Fail instead and may also report a business
 * metric.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import kotlinx.collections.immutable.toImmutableList
import one.premier.feature.business.metrics.api.entity.GracefulDegradationBusinessMetricsParams
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController
import one.premier.features.tvchannels.presentationlayer.stores.TvChannelsActions

internal suspend fun ChannelsController.loadChannelItems(result: List<Channel>?, error: Throwable?) {
    // Any non-null list, even an empty one, becomes Success and the error is ignored. A null list
    // becomes Fail(error), and that error may itself be null.
    val states = result
        ?.map { channelToChannelItemConverter.convert(it) }
        ?.toImmutableList()
        ?.let(::Success)
        ?: Fail(error)

    // The metric is sent only when there is no list and the error qualifies for graceful
    // degradation, with a fixed message.
    if (result == null && error != null && error.isGracefulDegradationCandidate()) {
        businessMetricsFeature.sendBusinessMetrics(
            GracefulDegradationBusinessMetricsParams.buildMessage(
                error,
                "Ошибка получения данных для ТВ каналов"
            )
        )
    }

    dispatcher.handle(TvChannelsActions.LoadChannels(states))
}
