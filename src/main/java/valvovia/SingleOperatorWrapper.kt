/*
 * A Single that wraps an upstream Single and picks its subscribe behaviour from operatorId. Id 0
 * subscribes upstream through an observe-on observer wrapper. Id 1 hands an EmitterCallback to the
 * dispatcher. Any other id subscribes upstream through a do-on-dispose observer wrapper. parameter
 * holds either the dispatcher or the dispose callback, and the public constructors decide which.
 */
package valvovia

import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.`SingleDoOnDispose$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.single.`SingleObserveOn$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.single.SingleObserver

class SingleOperatorWrapper private constructor(
    private val upstream: Single<*>,
    private val parameter: Any,
    private val operatorId: Int,
) : Single<Any>() {
    /**
     * Fixing id 2 sends subscriptions to the else branch, where parameter is the dispose callback.
     */
    constructor(
        upstream: Single<*>,
        onDispose: () -> Unit,
    ) : this(upstream, onDispose, 2)

    // Dispatcher
    constructor(
        upstream: Single<*>,
        dispatcher: Dispatcher,
        operatorId: Int,
    ) : this(upstream, dispatcher as Any, operatorId)

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(downstream: SingleObserver<Any>) {
        when (operatorId) {
            // The wrapper observer receives both this instance and downstream.
            0 -> {
                (this.upstream as Single<Any>).subscribe(
                    `SingleObserveOn$subscribe$wrappedObserver$1`(
                        this@SingleOperatorWrapper,
                        downstream
                    )
                )
            }
            // The cast requires that this instance was built with a dispatcher and id 1. Here,
            // subscribe only schedules an EmitterCallback carrying this wrapper and downstream.
            1 -> {
                (parameter as Dispatcher).execute(
                    EmitterCallback(21, this@SingleOperatorWrapper, downstream)
                )
            }
            else -> {
                (this.upstream as Single<Any>).subscribe(
                    `SingleDoOnDispose$subscribe$wrappedObserver$1`(
                        this@SingleOperatorWrapper,
                        downstream,
                    )
                )
            }
        }
    }
}
