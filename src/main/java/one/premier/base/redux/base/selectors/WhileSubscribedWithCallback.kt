/*
 * A sharing policy that starts while subscribed and runs a callback after each stop.
 */
package one.premier.base.redux.base.selectors

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class WhileSubscribedWithCallback(
    private val stopTimeoutMillis: Long = 0L,
    private val onStop: () -> Unit,
) : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        // transformLatest cancels a pending delay when the count changes, so a resubscription
        // within stopTimeoutMillis keeps sharing alive and skips onStop. distinctUntilChanged
        // drops repeated START commands.
        return subscriptionCount
            .transformLatest {
                if (it > 0) {
                    emit(SharingCommand.START)
                } else {
                    delay(stopTimeoutMillis)
                    emit(SharingCommand.STOP)
                    onStop()
                }
            }
            .distinctUntilChanged()
    }
}
