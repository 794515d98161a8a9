/*
 * Emits a held value to the collector at most once. A null element means nothing is pending, and
 * the element is cleared before emit suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class NullSurrogateFlowEmitter(private val pendingValue: Ref.ObjectRef<Any?>, private val collector: FlowCollector<Any?>) {
  suspend operator fun invoke() {
    val value = pendingValue.element ?: return
    pendingValue.element = null
    // NULL marks a pending value that is itself null
    collector.emit(if (value === NULL) null else value)
  }
}
