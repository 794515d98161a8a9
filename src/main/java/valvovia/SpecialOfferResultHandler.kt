/*
 * Adapts a two-argument callback taking a SpecialOfferResult and a Throwable into a suspend-style
 * function reference that forwards both arguments to the receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class SpecialOfferResultHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<Any?, Any?, Any?, Any?>, SuspendFunction {

    // Called as a suspend function; the continuation is not used
    override fun invoke(result: Any?, e: Any?, continuation: Any?): Any? {
        (this.receiver as Function2<Any?, Any?, Any?>).invoke(result as SpecialOfferResult?, e as Throwable?)
        // Returning Unit, not a suspension marker, tells the caller the call finished at once.
        return Unit
    }
}
