/*
 * Builds observables that each wrap upstream sources in one of three ways, picked by the
 * constructor used: combining an array of sources, dropping repeated values with a comparator, or
 * moving subscription onto a dispatcher. Each constructor fixes kind and fills source and argument
 * with the matching types, and subscribe casts them back by kind.
 */
@file:Suppress("UNCHECKED_CAST")

package valvovia

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.ObservableObserver
import ru.rustore.sdk.reactive.observable.map

/**
 * Observable operator whose behaviour is chosen by [kind]:
 * 0 combines [source] observables, 1 filters with a comparator, 2 subscribes on a dispatcher.
 */
class ObservableOperator : Observable<Any?> {
    @JvmField val kind: Int
    /**
     * Holds an array of observables for kind 0 and one upstream observable for kinds 1 and 2.
     */
    @JvmField val source: Any
    @JvmField val argument: Any

    constructor(upstream: Observable<Any?>, dispatcher: Dispatcher) : super() {
        kind = 2
        source = upstream
        argument = dispatcher
    }

    constructor(upstream: Observable<Any?>, comparator: Function2<*, *, *>) : super() {
        kind = 1
        source = upstream
        argument = comparator
    }

    constructor(sources: Array<Observable<Any?>>, backpressureStrategy: BackpressureStrategy) : super() {
        kind = 0
        source = sources
        argument = backpressureStrategy
    }

    override fun subscribe(downstream: ObservableObserver<Any?>) {
        when (kind) {
            0 -> {
                val sources = source as Array<Observable<Any?>>
                // One shared observer serves all sources and is sized to their count; an empty
                // array subscribes nothing.
                val combineLatestObserver = CombineLatestObserver(sources.size, downstream, argument as BackpressureStrategy)
                var index = 0
                for (observable in sources) {
                    // Each source is mapped with its own index before feeding the shared observer,
                    // and sources are subscribed in array order.
                    observable.map(FocusLookupFunction(index, 9)).subscribe(combineLatestObserver)
                    index++
                }
                return
            }

            1 -> {
                val distinctUntilChangedObserver = DistinctUntilChangedObserver(downstream, argument as Function2<*, *, *>)
                (source as Observable<Any?>).subscribe(distinctUntilChangedObserver)
                return
            }

            else -> {
                (argument as Dispatcher).execute(SubscribeTask(17, this, downstream))
                return
            }
        }
    }
}
