/*
 * Turns each loading state of the purchases-and-products pair into screen updates. On success, the
 * screen data is built first. If a deep link is pending and the user is not authorized, an
 * Authorization event is sent. Otherwise the deep link is handled and the screen state is
 * refreshed. Pending sets the pending state. On failure, a graceful-degradation metric is sent
 * when the error qualifies, and then the error is handled.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import kotlinx.coroutines.flow.FlowCollector
import one.premier.feature.business.metrics.api.entity.GracefulDegradationBusinessMetricsParams

internal class ObserveStatesLambda(private val controller: SubscriptionMobileController) {

    suspend operator fun invoke(collector: FlowCollector<Unit>, states: States<Pair<List<Purchase>, List<ProductInfo>>>) {
        with(controller) {
            when (states) {
                is Success -> {
                    // The purchase list, first in the pair, is passed as subscriptions, and the
                    // product list as products.
                    prepareScreenDataBySubscriptionsAndProducts(
                        subscriptions = states.result.first,
                        products = states.result.second
                    )
                    // The screen data above is prepared even when the flow stops here for
                    // authorization.
                    if (deepLink != null && !authorization.isAuthorized()) {
                        dispatcher.handle(event = SubscriptionsMobileStore.Event.Authorization)
                    } else {
                        handleDeepLink(states.result.second)
                        updateScreenStateAfterDataUpdating()
                    }
                }

                is Pending -> setPendingState()
                is Fail -> {
                    val error = states.error
                    // The error may be null, and comparing with true skips the metric in that case
                    // while still passing the null to handleLoadingError.
                    if (error?.isGracefulDegradationCandidate() == true)
                        businessMetrics.sendBusinessMetrics(
                            params = GracefulDegradationBusinessMetricsParams.buildMessage(
                                error = error,
                                messageDescription = "Ошибка получения подписок пользователя"
                            )
                        )
                    handleLoadingError(error)
                }
            }
            // Runs after every branch, so the collector gets exactly one Unit per observed state.
            collector.emit(Unit)
        }
    }
}
