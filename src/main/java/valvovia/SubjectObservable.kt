/*
 * Subscribes an observer to a MutableSubject: the observer first gets a disposable shell, then a
 * buffering processor built from the backpressure strategy is registered in subject.d, attached to
 * the shell and drained. When subject.a is not zero, the processor is first fed a copy of
 * subject.c, with that feed and the registration both done while holding subject.b's monitor.
 */
package valvovia

import kotlin.collections.toList

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.backpressure.processor.createBufferEmitProcessor
import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.ObservableObserver
import ru.rustore.sdk.reactive.subject.MutableSubject
import ru.rustore.sdk.reactive.subject.`MutableSubject$SubjectObservable$subscribe$subjectObservableDisposable$1`

/**
 * Наблюдаемая последовательность, для подписки к которой используется [MutableSubject].
 *
 * @see MutableSubject
 *
 * @param subject [MutableSubject]
 * @param strategy стратегия обработки переполнений
 * */
public class SubjectObservable<T>(
    private val subject: MutableSubject<T>,
    private val strategy: BackpressureStrategy,
) : Observable<T>() {

    override fun subscribe(downstream: ObservableObserver<T>) {
        val shell = `MutableSubject$SubjectObservable$subscribe$subjectObservableDisposable$1`(subject)
        downstream.onSubscribe(shell)

        val bufferEmitProcessor = if (subject.a == 0) {
            createBufferEmitProcessor(strategy, downstream)
            .also { subject.d.add(it) }
        } else {
            synchronized(subject.b) {
                val processor = createBufferEmitProcessor(strategy, downstream)
                // toList copies subject.c, so emitAll walks a snapshot taken under the lock.
                processor.emitAll(subject.c.toList())
                subject.d.add(processor)

                processor
            }
        }

        shell.attach(bufferEmitProcessor)
        bufferEmitProcessor.drain()
    }
}
