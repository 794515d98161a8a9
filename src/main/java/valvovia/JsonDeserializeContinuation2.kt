/*
 * Holds the suspended state of a KotlinxSerializationJsonExtensions.deserialize call, so that when
 * the awaited work finishes the result is stored and deserialize is entered again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class JsonDeserializeContinuation2(
  internal val extensions: KotlinxSerializationJsonExtensions,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit marks a resumption, so deserialize reuses this continuation's saved
    // state instead of starting a new call.
    this.label = this.label or Int.MIN_VALUE
    // Resumes deserialize; its arguments are restored from this continuation.
    return (KotlinxSerializationJsonExtensions::deserialize as (KotlinxSerializationJsonExtensions, Any?, Any?, Any?, Continuation<Any?>) -> Any?)
      .invoke(extensions, null, null, null, this)
  }

  internal var result: Result<Any?> = Result.success(null)

  internal var label: Int = 0
}
