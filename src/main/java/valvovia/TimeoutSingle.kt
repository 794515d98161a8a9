/*
 * Emits the upstream Single's result through a wrapped observer created by SingleTimeout.
 */
package valvovia

import java.util.concurrent.TimeUnit
import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleObserver
import ru.rustore.sdk.reactive.single.`SingleTimeout$subscribe$wrappedObserver$1`

/** [Single] that subscribes to [upstream] with a timeout of [timeout] [timeUnit]. */
class TimeoutSingle<T>(
    val upstream: Single<T>,
    val timeout: Long,
    val timeUnit: TimeUnit,
    val dispatcher: Dispatcher,
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        // The wrapper gets this instance, so it can use timeout, timeUnit and dispatcher.
        upstream.subscribe(`SingleTimeout$subscribe$wrappedObserver$1`(this, downstream))
    }
}
