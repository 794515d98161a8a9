/*
 * Runs each pager action through the reducer to get the next state. It then republishes the action
 * on a shared flow so observers can react to it.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore

@Deprecated("Перейти на BannerBigState")
internal class BannerCommunicationPagerStore(
) : AbstractStore<BannerCommunicationPagerState>(BannerCommunicationPagerState()) {

    override fun emitStoreChange(state: BannerCommunicationPagerState, action: IAction) {
        // Emitting is done in a coroutine because emit suspends, while this override is a normal
        // function.
        scope.launch {
            mutableNotifies.emit(action)
        }
    }

    private val reducer = BannerCommunicationPagerReducer()
    /**
     * With no replay and no buffer, emit waits until every current subscriber has received the
     * action. If there are no subscribers, the action is lost.
     */
    private val mutableNotifies = MutableSharedFlow<IAction>()

    val notifies = mutableNotifies.asSharedFlow()

    override fun newState(oldState: BannerCommunicationPagerState, action: IAction): BannerCommunicationPagerState {
        // Any IAction that is not a BannerCommunicationPagerAction makes this cast throw
        // ClassCastException.
        return reducer.reduce(oldState, action as BannerCommunicationPagerAction)
    }
}
