/*
 * Passes each subscription on to upstream through a wrapper observer built from this observable
 * and the downstream; limit is stored as a JVM field and is not read here.
 */
package valvovia

import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.ObservableObserver
import ru.rustore.sdk.reactive.observable.`ObservableTakeFirst$subscribe$wrappedObserver$1`

class TakeLimitObservable<T>(@JvmField val upstream: Observable<T>, @JvmField val limit: Int) : Observable<T>() {
    override fun subscribe(downstream: ObservableObserver<T>) {
        val wrappedObserver = `ObservableTakeFirst$subscribe$wrappedObserver$1`(this, downstream)
        upstream.subscribe(wrappedObserver)
    }
}
