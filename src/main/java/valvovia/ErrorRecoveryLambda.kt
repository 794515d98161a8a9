/*
 * Holds three suspending bodies: recovering a flow from an error with a fallback value, finishing
 * a logout by clearing cached state and refreshing the profile, and running a block on a given
 * executor.
 */
package valvovia

import com.welvenex.logout.businesslayer.usecases.LogoutUseCase
import java.util.concurrent.Executor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ErrorRecoveryLambda {

    suspend fun <T> recoverWhen(
        collector: FlowCollector<T>,
        error: Throwable,
        predicate: (Throwable) -> Boolean,
        value: T
    ) {
        // Errors the predicate rejects propagate unchanged. Accepted ones are replaced by emitting
        // the fallback value.
        if (!predicate(error)) throw error
        collector.emit(value)
    }

    suspend fun logout(
        useCase: LogoutUseCase,
        completed: Boolean?,
        error: Throwable?,
        callback: (Boolean?, Throwable?) -> Unit
    ) {
        // Both false and null count as not completed and are passed to the callback with the given
        // error.
        if (completed != true) {
            callback(null, error)
            return
        }
        // Local state is reset before the profile calls, so it is cleared even if those calls
        // fail.
        useCase.deepLinkManager.setAppLaunchedByDeepLink(false)
        useCase.deepLinkManager.setAuthRequestedByDeepLink(false)
        useCase.popupPromoProvider.reset()
        useCase.upsellPromoProvider.reset()
        useCase.noSubscriptionsBannerProvider.reset()
        useCase.feedManager.clearPromoCache()
        try {
            useCase.accountManager.updateProfileOld(null)
            useCase.accountManager.getProfileConfigSuspend(true)
            callback(true, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callback(null, e)
        }
    }

    suspend fun runOnExecutor(
        executor: Executor,
        block: suspend CoroutineScope.() -> Unit,
        it: Any?,
        result: Any?
    ): Any? {
        val dispatcher = executor.asCoroutineDispatcher()
        // The result is whatever MultiTaskLambda4 returns while running on the executor's
        // dispatcher.
        return withContext(dispatcher, MultiTaskLambda4(block, it, result, null, 10))
    }
}
