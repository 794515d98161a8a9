/*
 * Wraps a bound function reference so that invoking it with a ChannelGroupTabItem passes the item
 * to loadChannelsGroup on the bound receiver.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardController
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem

/** Ссылка на [ChannelCardController.loadChannelsGroup]. */
class ChannelGroupLoadReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<ChannelGroupTabItem, Any?> {

    /**
     * The bound receiver must be a ChannelCardController, or the cast throws.
     */
    override fun invoke(item: ChannelGroupTabItem) {
        (receiver as ChannelCardController).loadChannelsGroup(item)
    }
}
