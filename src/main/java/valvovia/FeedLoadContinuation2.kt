// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Suspension state of FeedProvider.loadCardgroupUntilMinSize; resuming re-enters that function.
class FeedLoadContinuation2(
  @JvmField val provider: FeedProvider,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  /**
   * These fields hold the suspended function's locals across suspension points; only that function
   * reads and writes them.
   */
  @JvmField
  var count: Int = 0

  @JvmField
  var flag: Boolean = false

  @JvmField
  var result: Any? = null

  /**
   * Records the suspension point to resume from.
   */
  @JvmField
  var label: Int = 0

  @JvmField
  var continuation: String? = null

  @JvmField
  var items: List<*>? = null

  @JvmField
  var oldChunk: Any? = null

  @JvmField
  var resultRef: Ref.ObjectRef<Any?>? = null

  @JvmField
  var flagRef: Ref.BooleanRef? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // Stores the raw outcome of the awaited call, which may be a failure wrapper, for the
    // re-entered function to unpack.
    this.result = result.value
    // Setting the sign bit marks this continuation as resuming, so the re-entered function does
    // not treat the call as new.
    label = label or Int.MIN_VALUE
    return FeedProvider.`_access$loadCardgroupUntilMinSize`(provider, null, 0, false, this)
  }
}
