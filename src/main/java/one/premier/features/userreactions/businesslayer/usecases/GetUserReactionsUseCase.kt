/*
 * Wraps a single provider lookup of user reactions, keyed by an id, in a cold Flow that runs on
 * the IO dispatcher.
 */
package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.objects.userreactions.UserReaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import one.premier.userreactions.businesslayer.provider.IUserReactionsProvider
import org.koin.java.KoinJavaComponent

class GetUserReactionsUseCase : IFlowUseCase<GetUserReactionsUseCase.Params, List<UserReaction>> {

    /**
     * Resolved from the global Koin container on first access rather than at construction.
     */
    internal val userReactionsProvider: IUserReactionsProvider by KoinJavaComponent.getKoin().inject()

    data class Params(val tvUmaId: Int)

    /**
     * Each collection calls the provider once and emits one list; a provider exception reaches the
     * collector.
     */
    override fun execute(params: Params): Flow<List<UserReaction>> =
        flow { emit(userReactionsProvider.getUserReactions(params.tvUmaId)) }.flowOn(Dispatchers.IO)
}
