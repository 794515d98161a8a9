/*
 * Sends subscription cancellation requests through the profile API and makes keys for them.
 * cancelSubscription runs the call through the inherited execute, which passes the response or the
 * error to the callback.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.feature.analytics.usecases.GetAnalyticsHashUseCase
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscription
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import java.util.UUID
import org.koin.java.KoinJavaComponent

class YandexSubscriptionProvider : AbstractCoroutineProvider() {

    companion object {
        private const val IDEMPOTENCE_KEY_LENGTH = 20
    }
    private val api: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()
    private val getAnalyticsHashUseCase: GetAnalyticsHashUseCase by KoinJavaComponent.getKoin().inject()

    fun cancelSubscription(
        idempotenceKey: String,
        productId: String,
        forceUnsubscribe: Boolean = false,
        callback: (CancelSubscriptionResponse?, Throwable?) -> Unit,
    ) {
        execute(callback) {
            // The analytics hash is computed inside the block on each call, together with the
            // caller's key, product and force flag.
            api.cancelSubscription(CancelSubscription(idempotenceKey, productId, forceUnsubscribe, getAnalyticsHashUseCase())).result
        }
    }

    /**
     * Keeps the first 20 of the 36 UUID characters, hyphens included, so
     * "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567-e89b-12d3-a".
     */
    fun generateIdempotenceKey() =
        UUID.randomUUID().toString().substring(0, IDEMPOTENCE_KEY_LENGTH)
}
