/*
 * Collects the flow into the ProduceStateScope through a ProduceStateEmitter. Mode 0 gives the
 * emitter mode 1 and any other mode gives it 2, and run suspends until the flow completes.
 */
package valvovia

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ProduceStateCollector(private val mode: Int, private val flow: Flow<Any?>, private val scope: ProduceStateScope<Any?>){

    suspend fun run(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> {flow.collect(ProduceStateEmitter(scope, 1))}
            else -> {flow.collect(ProduceStateEmitter(scope, 2))}
        }
    }

}
