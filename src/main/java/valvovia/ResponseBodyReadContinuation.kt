/*
 * Holds the suspended state of NetworkResponseBody.readBuffer: its fields keep the response body,
 * buffer and other values across a suspension, and resuming stores the result and re-enters
 * readBuffer with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import coil3.network.NetworkResponseBody
import coil3.network.internal.readBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Buffer

internal class ResponseBodyReadContinuation(
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit flags a resumption, so readBuffer continues from its saved label
    // instead of starting over.
    this.label = this.label or Int.MIN_VALUE
    // Resumes readBuffer; its state is restored from this continuation, so no receiver is passed.
    return (NetworkResponseBody::readBuffer as (NetworkResponseBody?, Continuation<Buffer>) -> Any?).invoke(null, this)
  }

  internal var savedReceiver: Any? = null

  internal var responseBody: NetworkResponseBody? = null

  internal var savedValue: Any? = null

  internal var buffer: Buffer? = null

  internal var result: Result<Any?> = Result.success(null)

  internal var label: Int = 0
}
