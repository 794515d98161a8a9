/*
 * Loads the user's Uma purchases through the account provider and exposes them as a suspending
 * cache-flow request. request suspends until the provider's callback fires, and UmaResultCallback
 * then resumes it. On success it gets the list; on error it gets either an empty list or the
 * exception, depending on Params.
 */
package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.usecases.ICacheFlowUseCase
import kotlin.collections.emptyList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import one.premier.base.injector.Injector

/**
 * Use case, обеспечивающая работу getUmaSubscriptions(), который возвращает список подписок Uma
 */
@Suppress("UNUSED", "FunctionName")
class GetUmaSubscriptionsUseCase : ICacheFlowUseCase<GetUmaSubscriptionsUseCase.Params, List<Purchase>>() {

    private val accountProvider: AbstractAccountProvider by lazy { Injector.inject(null, AbstractAccountProvider::class.java) }

    /**
     * The provider's first flag is true only when params exist and reload is false, so null params
     * pass false, the same as reload = true.
     */
    private suspend fun getUmaSubscription(params: Params?) =
        suspendCoroutine<List<Purchase>> { continuation ->
            accountProvider.getUmaSubscriptions(params?.reload == false, UmaResultCallback(params, continuation))
        }

    override suspend fun request(params: Params?): List<Purchase> {
        return getUmaSubscription(params)
    }


    private class UmaResultCallback(
        private val params: Params?,
        private val continuation: Continuation<List<Purchase>>
    ) : Function2<List<Purchase>?, Throwable?, Unit> {
        override fun invoke(list: List<Purchase>?, e: Throwable?) {
            when {
                // A non-null list wins even if an error is passed with it.
                list != null -> continuation.resume(list)
                // With returnEmptyListOnError set, a failure looks to the caller like having no
                // purchases.
                e != null -> if (params?.returnEmptyListOnError == true) {
                    continuation.resume(emptyList())
                } else {
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Параметры запроса
     */
    class Params(val reload: Boolean = false, val returnEmptyListOnError: Boolean = false)
}
