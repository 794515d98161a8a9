/*
 * Subscription is lazy: nothing reaches upstream until subscribe is called. Each subscribe call
 * builds a new wrapper around the given observer, so two subscribers never share a wrapper. The
 * wrapper receives this operator itself, from which it can read block.
 */
package valvovia

import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.`ObservableDoOnError$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.observable.`ObservableDoOnNext$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.observable.`ObservableDoOnSubscribe$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.observable.`ObservableFilter$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.observable.`ObservableMap$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.observable.ObservableObserver
import ru.rustore.sdk.reactive.observable.`ObservableTakeUntil$subscribe$wrappedObserver$1`

/**
 * Observable operator picked by [kind] (doOnError, doOnNext, doOnSubscribe, filter, map or
 * takeUntil) that wraps the downstream observer before subscribing it to [upstream].
 */
class OperatorObservable<T, U>(
    val upstream: Observable<T>,
    val block: (T) -> U,
    val kind: Int,
) : Observable<U>() {
    override fun subscribe(observer: ObservableObserver<in U>) {
        // Kinds 0 to 4 map to doOnError, doOnNext, doOnSubscribe, filter and map in that order;
        // every other value, negatives included, falls through to takeUntil.
        when (kind) {
            0 -> upstream.subscribe(`ObservableDoOnError$subscribe$wrappedObserver$1`(this, observer))
            1 -> upstream.subscribe(`ObservableDoOnNext$subscribe$wrappedObserver$1`(this, observer))
            2 -> upstream.subscribe(`ObservableDoOnSubscribe$subscribe$wrappedObserver$1`(this, observer))
            3 -> upstream.subscribe(`ObservableFilter$subscribe$wrappedObserver$1`(this, observer))
            4 -> upstream.subscribe(`ObservableMap$subscribe$wrappedObserver$1`(this, observer))
            else -> upstream.subscribe(`ObservableTakeUntil$subscribe$wrappedObserver$1`(this, observer))
        }
    }
}
