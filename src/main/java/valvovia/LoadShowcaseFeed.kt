/*
 * Loads a showcase feed through the controller's feed manager and reports the result as dispatcher
 * actions and to the optional callback. On success it dispatches the sections, clears the error
 * and passes the feed to the callback. On failure it rethrows cancellation and sends a
 * graceful-degradation metric when the error qualifies. It then dispatches the error and passes it
 * to the callback with a null feed.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import kotlinx.coroutines.CancellationException
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction

suspend fun loadShowcaseFeed(
    controller: ShowcasesController,
    screen: Screen,
    feedId: String,
    sectionId: String,
    filterId: String,
    queryParams: Map<String, String>,
    source: String,
    force: Boolean,
    onSuccess: ((List<*>?, Throwable?) -> Unit)?
) {
    val feedManager: FeedManager = controller.feedManager

    runCatching {
        feedManager.loadFeed(
            screen = screen,
            shelfId = feedId,
            actionId = sectionId,
            filterId = filterId,
            queryParams = queryParams,
            source = source
        )
    }.onSuccess { feed ->
        val useLocalData = controller.loadShelfWithNoCacheRemoteFlag.isLoadingWithNoCache() && force

        controller.dispatcher.handle(
            ShowcasesAction.UpdateSections(
                sections = feed,
                updateFilm = useLocalData,
                screen = screen
            )
        )

        // Dispatching SetError(null) after the update clears any error left by an earlier failed
        // load.
        controller.dispatcher.handle(ShowcasesAction.SetError(null))
        onSuccess?.invoke(feed, null)
    }.onFailure { error ->
        val errorToHandle = error

        // runCatching also catches CancellationException. Rethrowing it keeps coroutine
        // cancellation propagating, so it is not shown as a feed error.
        if (errorToHandle is CancellationException) {
            throw errorToHandle
        }

        if (errorToHandle.isGracefulDegradationCandidate()) {
            controller.businessMetricsFeature.sendBusinessMetrics(
                GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                    throwable = errorToHandle,
                    message = "Ошибка получения данных /uma-api/feeds"
                )
            )
        }

        controller.dispatcher.handle(
            ShowcasesAction.SetError(errorToHandle)
        )

        onSuccess?.invoke(null, errorToHandle)
    }
}
