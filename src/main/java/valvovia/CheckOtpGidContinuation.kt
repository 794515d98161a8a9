// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.GidAccountProvider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State holder for a suspended checkOtpGidPublic call on provider; each resume re-enters that call
 * with this same object.
 */
class CheckOtpGidContinuation(
    val provider: GidAccountProvider,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0

    var result: Result<Any?> = Result.success(null)

    var otpParam1: Any? = null
    var otpParam2: Any? = null
    var otpParam3: Any? = null
    var otpParam4: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the resumed outcome on this object so it is still there after re-entry.
        this.result = result
        // ORing in Integer.MIN_VALUE sets the sign bit as a resume flag; the low bits still hold
        // the state number.
        this.label = label or Integer.MIN_VALUE
        return provider.checkOtpGidPublic(null, null, null, this)
    }
}
