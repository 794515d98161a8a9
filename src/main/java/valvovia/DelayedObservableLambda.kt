/*
 * Turns each input into a Single built from SwitchLambda6 with mode 5, delays its result by
 * delayMillis on the given dispatcher, and exposes it as an Observable.
 */
package valvovia

import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.delay
import ru.rustore.sdk.reactive.single.toObservable

class DelayedObservableLambda(private val delayMillis: Long, private val dispatcher: Dispatcher) :
    (Any?) -> Observable<Any?> {
    override fun invoke(it: Any?): Observable<Any?> {

        val single = Single.create(SwitchLambda6(it, 5))
        val observable = single.delay(delayMillis, dispatcher).toObservable()
        return observable
    }
}
