package valvovia

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import ru.renritec.adsdk.api.playoptions.AdvertItem

/**
 * Dispatches the given list of ads to the dispatcher as [Feature.AdsSet].
 */
class AdsSetDispatcher(
    private val dispatcher: IGenericsDispatcher<in PlayerAction>,
) : suspend (List<AdvertItem>) -> Unit {
    /**
     * The list is dispatched as given, even when it is empty.
     */
    override suspend fun invoke(list: List<AdvertItem>) {
        dispatcher.dispatch(Feature.AdsSet(list))
    }
}
