/*
 * Adapts a plain callback taking a list and an error into a suspend function type.
 */
package valvovia

class ListErrorSuspendFunction(private val receiver: Function2<List<Any>?, Throwable?, Unit>) : suspend (List<Any>?, Throwable?) -> Unit {
    override suspend fun invoke(p1: List<Any>?, p2: Throwable?) = receiver.invoke(p1, p2)
}
