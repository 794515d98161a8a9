/*
 * Presents either an `Observable` or a `Single` as an `Observable`. The constructor records which
 * one was given in `type`, and `subscribe` uses it to cast `upstream` and pick the matching
 * observer wrapper.
 */
package valvovia

import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.`ObservableFilterNotNull$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.observable.ObservableObserver
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.`SingleToObservable$subscribe$wrappedDownstream$1`

public class ObservableAdapter : Observable<Any?> {
    /**
     * Only 0 (`Observable`) or 1 (`Single`) is ever set, because each constructor fixes the value
     * along with `upstream`.
     */
    public final val type: Int
    public final val upstream: Any

    public constructor(upstream: Observable<*>) : super() {
        type = 0
        this.upstream = upstream
    }

    public constructor(upstream: Single<*>) : super() {
        type = 1
        this.upstream = upstream
    }

    @Suppress("UNCHECKED_CAST")
    public override fun subscribe(observer: ObservableObserver<Any?>) {
        when (type) {
            // Any `type` other than 0 is treated as a `Single`, so the casts match only because
            // the constructors pair `type` with the right upstream.
            0 -> (upstream as Observable<Any?>).subscribe(`ObservableFilterNotNull$subscribe$wrappedObserver$1`(observer))
            else -> (upstream as Single<Any?>).subscribe(`SingleToObservable$subscribe$wrappedDownstream$1`(observer))
        }
    }
}
