/*
 * Holds the suspended state of a response validation call: the response, iterator and label fields
 * keep its progress between suspensions, and invokeSuspend resumes validation by passing this
 * object back to the validator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ValidateResponseContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var response: HttpResponse? = null

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the call as a resumption rather than a fresh start.
        label = label or Int.MIN_VALUE
        return HttpCallValidatorKt.`access$HttpCallValidator$lambda$2$validateResponse`(null, null, this)
    }
}
