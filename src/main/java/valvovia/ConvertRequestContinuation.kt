/*
 * Keeps the suspended state of a content-negotiation request conversion so that it can be resumed.
 * The fields hold the request, payload, content type, the registered converters and the iterator
 * over them between suspensions. invokeSuspend stores the delivered value and calls the conversion
 * again with this object as its only non-null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConvertRequestContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var registration: ContentNegotiationConfig.ConverterRegistration? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var request: HttpRequestBuilder? = null
    @JvmField var payload: Any? = null
    @JvmField var contentType: ContentType? = null
    @JvmField var registrations: List<*>? = null
    @JvmField var iterator: Iterator<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label is set and its lower bits are kept. All five other arguments are
        // null, so everything the conversion needs must already be in these fields.
        label = label or Int.MIN_VALUE
        return ContentNegotiationKt.`_access$ContentNegotiation$lambda$13$convertRequest`(
            null, null, null, null, null, this
        )
    }
}
