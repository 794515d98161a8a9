/*
 * Deletes a user reaction by passing params.reactionId to the use case's provider, then emits that
 * provider's response into the collector.
 */
package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.objects.userreactions.DeleteUserReactionResponse
import kotlinx.coroutines.flow.FlowCollector
import one.premier.userreactions.businesslayer.provider.IUserReactionsProvider

suspend fun DeleteUserReactionFlow(
    collector: FlowCollector<DeleteUserReactionResponse>,
    useCase: DeleteUserReactionUseCase,
    params: DeleteUserReactionUseCase.Params,
) {
    val provider: IUserReactionsProvider = useCase.userReactionsProvider
    // Emits once per call; if the provider throws, nothing is emitted and the exception propagates
    // to the caller.
    collector.emit(provider.deleteUserReaction(params.reactionId))
}
