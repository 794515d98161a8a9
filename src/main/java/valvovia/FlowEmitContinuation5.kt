/*
 * Lets callers emit any value through a FlowCollectorAdapter by delegating to its emit.
 */
package valvovia

suspend fun FlowCollectorAdapter.emitValue(value:Any){
    emit(value)
}
