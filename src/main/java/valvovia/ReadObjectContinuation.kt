/*
 * Holds a suspended JSON object read: the deep-recursion scope, the reader, a map, a key and a
 * count survive the suspension, and invokeSuspend re-enters readObject with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.internal.JsonTreeReader

class ReadObjectContinuation(
    val owner: JsonTreeReader,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var scope: DeepRecursiveScope<*, *>? = null
    var reader: JsonTreeReader? = null
    var map: LinkedHashMap<*, *>? = null
    var key: String? = null
    var count: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Only owner is passed; the null argument leaves readObject to take the rest of its state
        // from these fields.
        return JsonTreeReader.`_access$readObject`(owner, null, this)
    }
}
