/*
 * Turns suspending calls on the profile accessor into Rx Singles, running each one in GlobalScope
 * through toRxSingle. Each method unwraps the call's result with !!, so a null result throws
 * NullPointerException inside the coroutine block.
 */
package gpm.tnt_premier.data.repository

import gpm.tnt_premier.domain.repository.GpmOcSubscriptionsRepo
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.products.AvailableProductsResponse
import gpm.tnt_premier.objects.subscriptions.SubscriptionError
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import gpm.tnt_premier.server.misc.toRxSingle

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope

class GpmOcSubscriptionsRepoImpl @Inject constructor(
    private val gpmUmaOcSubscriptionsApi: IUmaProfileOnlineAccessor,
) : GpmOcSubscriptionsRepo {

    override fun getNewUmaSubscriptions(): Single<List<Purchase>> =
        GlobalScope.toRxSingle {
            // GlobalScope gives the coroutine no parent job, so no enclosing scope cancels it.
            gpmUmaOcSubscriptionsApi.getUmaSubscriptions().result!!
        }

    override fun getAvailableProducts(): Single<AvailableProductsResponse> =
        GlobalScope.toRxSingle {
            gpmUmaOcSubscriptionsApi.getAvailableProducts().result!!
        }

    override fun getErrorSubscription(): Single<SubscriptionError> =
        GlobalScope.toRxSingle {
            gpmUmaOcSubscriptionsApi.getSubscriptionError().result!!
        }
}
