/*
 * Holds the suspended state of SessionFirelogPublisherImpl.shouldLogSession; on resumption it
 * records the result, flags the label with its sign bit and calls shouldLogSession again on the
 * same publisher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import com.google.firebase.sessions.SessionFirelogPublisherImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SessionLogCheckContinuation(
  internal val publisher: SessionFirelogPublisherImpl,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    // Passing this continuation lets shouldLogSession continue from the saved label rather than
    // begin a fresh check.
    return (SessionFirelogPublisherImpl::shouldLogSession as (SessionFirelogPublisherImpl, Continuation<Any?>) -> Any?)
      .invoke(publisher, this)
  }

  internal var savedPublisher: SessionFirelogPublisherImpl? = null

  internal var result: Result<Any?> = Result.success(null)

  internal var label: Int = 0
}
