package valvovia

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Collects the snapshot flow of the provided value into the shared references.
class SnapshotStateCollectLambda(
    private val valueProvider: Function0<Any?>,
    private val lastValue: Ref.ObjectRef<Any?>,
    private val targetValue: Ref.FloatRef,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused. snapshotFlow emits only when the value changes, and this suspends until
     * collection ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(CallbackInvoker(valueProvider, 2)).collect(SnapshotValueCollector(lastValue, targetValue))
    }
}
