/*
 * Emits a null value through this collector's emitIndexed.
 */
package valvovia

suspend fun IndexedValueCollector.indexedValueContinuation()
{
    emitIndexed(null)
}
