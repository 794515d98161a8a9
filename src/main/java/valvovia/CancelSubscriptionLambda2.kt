/*
 * A suspend lambda that builds a CancelSubscription request from its captured subscription id,
 * product id and refund flag plus an analytics hash, sends it through the provider's api, and
 * returns getResult() of the response.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.YandexSubscriptionProvider
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscription

public final class CancelSubscriptionLambda2(
    private val provider: YandexSubscriptionProvider,
    private val subscriptionId: String,
    private val productId: String,
    private val refund: Boolean,
) : suspend () -> Any? {
    /**
     * The analytics hash is taken on each invoke rather than captured when the lambda is built.
     */
    override suspend fun invoke(): Any? = provider.api.cancelSubscription(
        CancelSubscription(subscriptionId, productId, refund, provider.getAnalyticsHashUseCase.invoke())
    ).getResult()
}
