/*
 * Ties a FullyDrawnReporter to snapshot observation. The constructor registers this object as a
 * report-drawn listener; if drawing is not yet reported, it adds a reporter and runs callback
 * while a SnapshotStateObserver records its reads. Calling invoke clears and stops that observer.
 */
package valvovia

import androidx.activity.FullyDrawnReporter
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.jvm.internal.Ref

class FullyDrawnObserver(val reporter: FullyDrawnReporter, val callback: () -> Unit) : () -> Unit {
    val observer: SnapshotStateObserver
    val observeFunction: ReferenceDispatcher

    init {
        val observer = SnapshotStateObserver(ModuleLambdaDispatcher(15))
        observer.start()
        this.observer = observer
        this.observeFunction = ReferenceDispatcher(
            1,
            this,
            FullyDrawnObserver::class.java,
            "observeReporter",
            "observeReporter(Lkotlin/jvm/functions/Function0;)V",
            0,
            15
        )
        reporter.addOnReportDrawnListener(this)
        if (!reporter.isFullyDrawnReported) {
            reporter.addReporter()
            val initialized = Ref.BooleanRef()
            this.observer.observeReads(callback, this.observeFunction, DeferredAction0(27, initialized, callback))
            // If initialized was set during observeReads, teardown happens right away, and the
            // reporter added above is removed unless reporting has already completed.
            if (initialized.element) {
                this.observer.clear(callback)
                if (!this.reporter.isFullyDrawnReported) {
                    this.reporter.removeReporter()
                }
                this.observer.clear()
                this.observer.stop()
            }
        }
    }

    override fun invoke() {
        this.observer.clear()
        this.observer.stop()
    }
}
