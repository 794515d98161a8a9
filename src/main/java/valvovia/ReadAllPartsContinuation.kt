/*
 * Holds the suspended state of readAllParts across suspensions, keeping the multipart source and
 * the list of parts collected so far. On resume it stores the result, flags the label and calls
 * readAllParts again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.http.content.MultiPartData
import io.ktor.http.content.MultipartKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadAllPartsContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var multiPartData: MultiPartData? = null
    @JvmField var partList: ArrayList<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return MultipartKt.readAllParts(null, this)
    }
}
