/*
 * Suspending callable that emits a null value through the owning collector.
 */
package valvovia

class EmitContinuation6(
    private val owner: AccumulatingCollector2
) {
    suspend operator fun invoke(): Unit = owner.emit(null)
}
