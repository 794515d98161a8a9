/*
 * Runs f0 through owner.d.runInIsolation with a BooleanRef that starts false, and launches
 * SuspendTaskLambda2 on owner.a only when the flag is true afterwards.
 */
package valvovia

import androidx.paging.f0
import androidx.paging.g0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InvalidationRunLambda(
    private val owner: g0,
) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val dirty = Ref.BooleanRef()
        owner.d.runInIsolation(2, f0(owner, dirty, null))
        if (dirty.element) {
            g0.e
            owner.a.launch(block = SuspendTaskLambda2(20, owner, null))
        }
    }
}
