/*
 * Wraps a bound function reference whose no-argument invoke casts the stored receiver to
 * ChannelCardPlayerController and calls its retryLoadPrograms.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController

/**
 * @see one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController.retryLoadPrograms
 */
class ChannelCardRetryReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function0<Any?> {
    
    /**
     * The receiver must be a ChannelCardPlayerController, or the cast throws ClassCastException
     * when invoked.
     */
    override fun invoke() {
        (receiver as ChannelCardPlayerController).retryLoadPrograms()
    }
}
