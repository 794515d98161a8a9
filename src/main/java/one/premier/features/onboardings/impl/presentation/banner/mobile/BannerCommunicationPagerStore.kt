/*
 * Runs the pager state through a flux store. Every action reaching newState is cast to
 * BannerCommunicationPagerAction and passed to the reducer, which produces the next state.
 * emitStoreChange rebroadcasts each action on notifies, so collectors see the action rather than
 * the resulting state.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore

@Deprecated("Перевести на ShowcasesStore")
internal class BannerCommunicationPagerStore : AbstractStore<BannerCommunicationPagerState>(BannerCommunicationPagerState()) {
    private val reducer = BannerCommunicationPagerReducer()
    /**
     * This is created with no replay and no buffer. Actions emitted while nothing collects are
     * dropped, and late subscribers never see earlier actions.
     */
    private val mutableNotifies = MutableSharedFlow<IAction>()
    val notifies: SharedFlow<IAction> = mutableNotifies.asSharedFlow()

    override fun emitStoreChange(state: BannerCommunicationPagerState, action: IAction) {
        // Emitting runs in a coroutine on the store's scope because emit can suspend until every
        // subscriber has received the action, and emitStoreChange itself is not suspending.
        scope.launch {
            mutableNotifies.emit(action)
        }
    }

    override fun newState(oldState: BannerCommunicationPagerState, action: IAction): BannerCommunicationPagerState {
        // Any action that is not a BannerCommunicationPagerAction fails this cast with a
        // ClassCastException.
        return reducer.reduce(oldState, action as BannerCommunicationPagerAction)
    }
}
