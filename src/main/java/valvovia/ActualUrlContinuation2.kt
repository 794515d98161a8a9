/*
 * Holds the suspended state of a VLightUtils.getActualUrl call. On resumption it stores the
 * incoming result, flags label and calls getActualUrl again with this object as its continuation.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import ru.welsavia.channelone.tv1player.api.entries.VLightConfig
import ru.welsavia.channelone.tv1player.util.VLightUtils

public class ActualUrlContinuation2(
  public val utils: VLightUtils,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var cachedUtils: VLightUtils? = null

  public var config: VLightConfig? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Setting the top bit flags the label while keeping the state number in the lower bits.
    this.label = label or Int.MIN_VALUE
    return utils.getActualUrl(null, this)
  }
}
