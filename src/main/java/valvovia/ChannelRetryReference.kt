/*
 * A no-argument function object that asks the held controller to retry loading programs each time
 * it is invoked.
 */
package valvovia

import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController

class ChannelRetryReference(
    private val receiver: ChannelCardPlayerController
) : () -> Unit {
    override fun invoke() {
        this.receiver.retryLoadPrograms()
    }
}
