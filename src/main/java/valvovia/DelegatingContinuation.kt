/*
 * Suspends on the owner's settleToTarget, passing null to it.
 */
package valvovia

class DelegatingContinuation(private val owner: CollectorAdapter) {

    suspend fun run() {
        owner.settleToTarget(null)
    }
}
