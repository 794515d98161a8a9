/*
 * Adapts a value getter and a flow into a StateFlow. value and replayCache read the getter on
 * demand, while collect converts the flow to a StateFlow scoped to the collector.
 */
package one.premier.base.flux

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class TransformedStateFlow<T>(
  private val getValue: () -> T,
  private val flow: Flow<T>
) : StateFlow<T> {
  @InternalCoroutinesApi
  override suspend fun collect(collector: FlowCollector<T>) =
    coroutineScope {
      // stateIn suspends until the flow emits its first value, then skips equal consecutive
      // values.
      flow.stateIn(this).collect(collector)
    }

  override val replayCache: List<T>
    get() = listOf(value)
  override val value: T
    get() = getValue()
}
