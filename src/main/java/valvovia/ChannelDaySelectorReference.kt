/*
 * Function reference bound to a receiver: invoke casts that receiver to
 * ChannelCardPlayerController, passes the Int to selectDay and returns its result.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController

class ChannelDaySelectorReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Int) -> Any? {
    override fun invoke(p1: Int) = (receiver as ChannelCardPlayerController).selectDay(p1)
}
