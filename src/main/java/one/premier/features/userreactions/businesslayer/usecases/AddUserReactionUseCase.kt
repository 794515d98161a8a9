/*
 * Wraps a single add-reaction provider call in a cold flow that emits its one response on the IO
 * dispatcher each time it is collected.
 */
package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.objects.userreactions.AddUserReactionResponse
import gpm.tnt_premier.objects.userreactions.TypeReaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import one.premier.userreactions.businesslayer.provider.IUserReactionsProvider
import org.koin.java.KoinJavaComponent

internal class AddUserReactionUseCase : IFlowUseCase<AddUserReactionUseCase.Params, AddUserReactionResponse> {

    data class Params(
        val tvUmaId: Int,
        val typeReaction: TypeReaction
    )

    internal val provider by KoinJavaComponent.getKoin().inject<IUserReactionsProvider>()

    /**
     * Nothing is sent until collection. Every collection repeats the request, and a provider
     * exception reaches the collector.
     */
    override fun execute(params: Params): Flow<AddUserReactionResponse> = flow {
        emit(
            provider.addUserReaction(tvUmaId = params.tvUmaId, typeReaction = params.typeReaction)
        )
    }.flowOn(Dispatchers.IO)


}
