/*
 * Collects values and, depending on kind, does one of two things. It either runs a
 * receive-and-emit block in a given coroutine context, or it passes each SubscriptionsEvent to a
 * handler together with a newly built SubscriptionsSideEffect. What each field holds depends on
 * kind, so the casts decide each field's type, not its name.
 */
package valvovia

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsEvent
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsSideEffect
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import kotlin.coroutines.CoroutineContext

/**
 * Every field is typed Any and is cast on each emit; a kind given fields of other types fails with
 * ClassCastException at the first cast.
 */
class FlowCollectorWrapper2(
    @JvmField val context: Any, @JvmField val channels: Any, @JvmField val collector: Any, @JvmField val transform: Any,
    @JvmField val arguments: Any, @JvmField val argument: Any, @JvmField val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val scopeContext = context as CoroutineContext
                val block = ReceiveAndEmitBlock(
                    collector as ReceiveChannel<*>,
                    transform as FlowCollector<*>,
                    arguments as Function3<*, *, *, *>,
                    value,
                    argument as CompletableJob,
                    null,
                )
                // The block runs in scopeContext without a dispatch first, with channels passed as
                // the count-or-element argument, and emit suspends until the block finishes.
                withContextUndispatched(scopeContext, Unit, channels, block as suspend (Unit) -> Any?)
            }
            else -> {
                val event = value as SubscriptionsEvent
                val handler = context as Function2<Any?, Any?, Any?>
                val scope = arguments as CoroutineScope
                val listState = argument as LazyListState
                // All six side-effect callbacks are built anew for every event, each capturing the
                // scope, list state, launcher or view model it receives.
                val scrollAction = ScopeListStateHolder(scope, listState, 4)
                val firstLauncher = channels as ManagedActivityResultLauncher<*, *>
                val firstLaunch = ReferenceDispatcher(firstLauncher, 18)
                val secondLauncher = collector as ManagedActivityResultLauncher<*, *>
                val secondLaunch = ReferenceDispatcher(secondLauncher, 19)
                val viewModel = transform as SubscriptionsViewModel
                val firstAction = ViewModelAction(viewModel, 10)
                val secondAction = ViewModelAction(viewModel, 11)
                val callback = ViewModelCallback(viewModel, 2)
                // The handler receives the event as its first argument and the side-effect bundle
                // as its second.
                handler.invoke(
                    event,
                    SubscriptionsSideEffect(scrollAction, firstLaunch, secondLaunch, firstAction, secondAction, callback),
                )
            }
        }
    }
}
