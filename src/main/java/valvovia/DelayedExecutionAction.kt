/*
 * Serves as a body that receives a SingleEmitter and schedules a CompletionRunnable on the
 * dispatcher after timeoutMillis. It writes the returned Disposable into the shared ObjectRef, so
 * code holding that ref can reach the pending task after invoke returns.
 */
package valvovia

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.single.SingleEmitter

public class DelayedExecutionAction<T>(
    private val disposableRef: Ref.ObjectRef<Disposable>,
    private val dispatcher: Dispatcher,
    private val timeoutMillis: Long,
    private val value: T
) : (SingleEmitter<T>) -> Unit {
    override fun invoke(emitter: SingleEmitter<T>) {
        disposableRef.element = this.dispatcher.executeDelayed(
            timeoutMillis,
            TimeUnit.MILLISECONDS,
            CompletionRunnable(19, emitter, this.value)
        )
    }
}
