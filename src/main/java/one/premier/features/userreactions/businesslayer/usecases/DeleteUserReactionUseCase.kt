/*
 * Deletes one reaction by id through the provider inside a flow that runs on the IO dispatcher and
 * emits the provider's response once per collection.
 */
package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.objects.userreactions.DeleteUserReactionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import one.premier.userreactions.businesslayer.provider.IUserReactionsProvider
import org.koin.java.KoinJavaComponent

class DeleteUserReactionUseCase : IFlowUseCase<DeleteUserReactionUseCase.Params, DeleteUserReactionResponse> {

    data class Params(val reactionId: Int)

    internal val userReactionsProvider by KoinJavaComponent.getKoin().inject<IUserReactionsProvider>()

    override fun execute(params: Params): Flow<DeleteUserReactionResponse> = flow {
        /**
         * Errors from the provider are not caught here and end the flow with that exception.
         */
        emit(userReactionsProvider.deleteUserReaction(params.reactionId))
    }.flowOn(Dispatchers.IO)
}
