package valvovia

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature

/**
 * Dispatches the given list of ads to the dispatcher as [Feature.AdsSet].
 */
class AdsSetDispatcher(
    private val dispatcher: IGenericsDispatcher,
) : suspend (List<AdsListItem>) -> Unit {
    /**
     * The list is dispatched as given, even when it is empty.
     */
    override suspend fun invoke(list: List<AdsListItem>) {
        dispatcher.dispatch(Feature.AdsSet(list))
    }
}
