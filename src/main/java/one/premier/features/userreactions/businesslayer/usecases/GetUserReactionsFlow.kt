/*
 * Loads user reactions for params.tvUmaId through the use case's provider and emits the resulting
 * list once into the collector.
 */
package one.premier.features.userreactions.businesslayer.usecases

import kotlinx.coroutines.flow.FlowCollector
import one.premier.userreactions.businesslayer.provider.IUserReactionsProvider

suspend fun GetUserReactionsFlow(
    collector: FlowCollector<List<*>>,
    useCase: GetUserReactionsUseCase,
    params: GetUserReactionsUseCase.Params,
) {
    val provider: IUserReactionsProvider = useCase.userReactionsProvider
    // The collector takes List<*>, so element types are not checked here.
    collector.emit(provider.getUserReactions(params.tvUmaId))
}
