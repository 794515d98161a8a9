/*
 * Wraps a function reference with two arguments: it casts the receiver to IRequestOtpController,
 * passes the captcha answer and OtpInfo to handleCaptchaResponse, and returns Unit.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.objects.OtpInfo
import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.features.pincode.presentation.controllers.IRequestOtpController

internal class CaptchaResponseReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as IRequestOtpController).handleCaptchaResponse(p1 as String, p2 as OtpInfo)
        return Unit
    }
}
