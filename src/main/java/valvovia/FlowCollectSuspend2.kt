/*
 * Collects the flow to completion and discards every emitted value.
 */
package valvovia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun Flow<*>.collect2() {
  collect()
}
