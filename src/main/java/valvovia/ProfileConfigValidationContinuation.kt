/*
 * Resume state for ProfileConfigTabValidator.validateTabs, which is called again with this object
 * on every resumption. The response, mutex and step fields live here so they outlast each
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigTabValidator
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class ProfileConfigValidationContinuation(
    val validator: ProfileConfigTabValidator,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var response: ProfileConfigResponse? = null
    var mutex: Mutex? = null
    var step: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is the raw outcome, so a failed awaited call arrives as its failure wrapper
        // rather than throwing here.
        this.result = result.value
        // The sign bit tells validateTabs that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        // On resumption validateTabs receives null as its first argument and this object as its
        // continuation.
        return validator.validateTabs(null, this)
    }
}
