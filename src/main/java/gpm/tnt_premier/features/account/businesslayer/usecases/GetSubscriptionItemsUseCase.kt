/*
 * Emits, in a one-item flow, the subscription items the account manager returns, with that call
 * made on the Default dispatcher. Nothing here caches or catches, so any exception goes straight
 * to the collector.
 */
package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent

class GetSubscriptionItemsUseCase : IFlowUseCase<Unit, List<SubscriptionItem>>
{
    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    override fun execute(params: Unit): Flow<List<SubscriptionItem>> = flow {
        emit(accountManager.getSubscriptions())
    }.flowOn(Dispatchers.Default)
}
