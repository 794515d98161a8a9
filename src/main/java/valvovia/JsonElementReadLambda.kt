/*
 * Reads one JSON element from the reader's lexer as a step of a deep-recursive read, so nested
 * objects do not grow the thread stack. invoke makes a fresh copy bound to the same reader, stores
 * the recursion scope in it and runs the state machine in invokeSuspend. The next token picks the
 * branch: literals and arrays return at once, while objects go through readObject with this lambda
 * as continuation. label records that a resumption must deliver the finished object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlin.jvm.functions.Function3
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeReader

internal class JsonElementReadLambda(
    @JvmField val reader: JsonTreeReader,
    completion: Continuation<Any?>
) : RestrictedSuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    @JvmField var scope: Any? = null
    /**
     * 0 means not started and 1 means waiting on readObject; any other value makes invokeSuspend
     * throw.
     */
    @JvmField var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each call gets its own instance, so this object only acts as a template holding the
        // reader; p1 is the recursion scope and p3 the caller's continuation.
        return JsonElementReadLambda(this.reader, p3 as Continuation<Any?>).apply {
            this.scope = p1
        }.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var res = result
        val scope = this.scope as DeepRecursiveScope<Unit, JsonElement>?
        val coroutine_suspended = getCOROUTINE_SUSPENDED()
        when (this.label) {
            0 -> {
                // On a fresh start, a failed incoming result is rethrown before any token is read.
                Result<Any?>(res).throwOnFailure()
                val tokenType = this.reader.lexer.peekNextToken()
                when {
                    // string literal
                    tokenType == 1.toByte() -> return this.reader.readValue(true)
                    // other literal
                    tokenType == 0.toByte() -> return this.reader.readValue(false)
                    // object start
                    tokenType == 6.toByte() -> {
                        // The scope is no longer needed once readObject takes over, so the field
                        // is cleared before a possible suspension.
                        this.scope = nullOutSpilledVariable(scope)
                        this.label = 1
                        // If readObject finishes without suspending, res already holds the object
                        // and falls through to the cast at the end.
                        res = this.reader.readObject(scope, this)
                        if (res === coroutine_suspended) return coroutine_suspended
                    }
                    // array start
                    tokenType == 8.toByte() -> return this.reader.readArray()
                    else -> {
                        // The lexer reports the error; the throw after it stops this branch from
                        // falling through if fail ever returns.
                        this.reader.lexer.fail("Can't begin reading element, unexpected token")
                        throw KotlinNothingValueException()
                    }
                }
            }
            // On resumption after readObject suspended, a failure from the object read is rethrown
            // here; otherwise res is the finished object.
            1 -> Result<Any?>(res).throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return res as JsonElement
    }
}
