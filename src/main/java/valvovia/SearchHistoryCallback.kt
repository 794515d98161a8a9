/*
 * Handles search history results for SearchController as a two-argument callback, with kind
 * choosing between publishing a fetched history and requesting a refresh.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate

import kotlin.collections.emptyList

import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.search.common.presentationlayer.controller.SearchController
import one.premier.features.search.common.presentationlayer.store.SearchAction

public class SearchHistoryCallback(private val controller: SearchController, private val kind: Int) : Function2<Any?, Any?, Unit> {
    public override fun invoke(result: Any?, exception: Any?) {
        when (kind) {
            0 -> {
                val throwable = exception as Throwable?
                if (throwable != null && isGracefulDegradationCandidate(throwable)) {
                    controller.businessMetricsFeature.sendBusinessMetrics(GracefulDegradationWarningBusinessMetricsParams.Companion.buildMessage(throwable, "Ошибка получения данных /catalog/v1/search/history"))
                }
                val history = result as List<Any?>?
                controller.dispatcher.handle(SearchAction.UpdateSearchHistory(Success(if (history != null) history else emptyList())))
            }
            1 -> {
                // Kind 1 refreshes only for a non-null result, while other kinds refresh
                // unconditionally.
                if (result != null) {
                    controller.updateSearchHistory()
                }
            }
            else -> {
                controller.updateSearchHistory()
            }
        }
    }
}
