/*
 * Wraps one add-reaction call as a suspend flow body: once invoked with a collector, it emits the
 * single response that the use case's provider returns.
 */
package one.premier.features.userreactions.businesslayer.usecases

import gpm.tnt_premier.objects.userreactions.AddUserReactionResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AddUserReactionFlowLambda(
    private val useCase: AddUserReactionUseCase,
    private val params: AddUserReactionUseCase.Params,
) : suspend (FlowCollector<AddUserReactionResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<AddUserReactionResponse>) {
        val userReactionsProvider = useCase.provider
        // A throw from the provider escapes invoke unhandled.
        collector.emit(userReactionsProvider.addUserReaction(params.tvUmaId, params.typeReaction))
    }
}
