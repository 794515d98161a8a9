/*
 * Holds the suspended state of ByteChannelReader.readCachedResponse between resumptions: the
 * fields keep the channel, cached response data, text and intermediate values, and label marks
 * where it stopped. Each resumption stores the outcome and calls readCachedResponse again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.utils.io.ByteChannel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CacheStorageContinuation(
    @JvmField val reader: ByteChannelReader,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    @JvmField var label: Int = 0
    @JvmField var channel: ByteChannel? = null
    @JvmField var responseData: CachedResponseData? = null
    @JvmField var value: Any? = null
    @JvmField var text: String? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells readCachedResponse that it is resumed rather than called anew.
        label = label or Int.MIN_VALUE
        // With label 2, for example, readCachedResponse sees -2147483646.
        return ByteChannelReader.readCachedResponse(reader, null, null, this)
    }
}
