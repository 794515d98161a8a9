/*
 * Keeps a running fold: each emitted value is combined with the shared ref's previous result via
 * fn, stored back in ref, then forwarded downstream.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TransformingCollector(
  val ref: Ref.ObjectRef<Any?>,
  val fn: suspend (Any?, Any?) -> Any?,
  val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    ref.element = fn(ref.element, value)
    return collector.emit(ref.element)
  }
}
