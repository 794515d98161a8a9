/*
 * Adapts a two-argument callback into a suspend function of a Profile and a Throwable, and
 * forwards both to the receiver.
 */
package valvovia

import gpm.tnt_premier.objects.account.Profile
import kotlin.jvm.internal.FunctionReferenceImpl

class ProfileCallbackAdapter(
    arity : Int,
    receiver : Any?,
    owner : Class<*>?,
    name : String,
    signature: String,
    flags : Int
): FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (Profile?, Throwable?) -> Any? {

    /**
     * The receiver's result is discarded, so each call completes with Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(profile: Profile?, th: Throwable?) {
        (receiver as Function2<Profile?, Throwable?, Any?>).invoke(profile, th)
    }
}
