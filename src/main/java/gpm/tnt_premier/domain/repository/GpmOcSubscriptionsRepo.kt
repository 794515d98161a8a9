/*
 * Fetches subscription data as Rx Singles: the user's purchases, a subscription error object, and
 * the response that lists available products.
 */
package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.products.AvailableProductsResponse
import gpm.tnt_premier.objects.subscriptions.SubscriptionError

import io.reactivex.Single

interface GpmOcSubscriptionsRepo {

    fun getNewUmaSubscriptions(): Single<List<Purchase>>
    fun getErrorSubscription(): Single<SubscriptionError>
    fun getAvailableProducts(): Single<AvailableProductsResponse>

}
