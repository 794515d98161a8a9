/*
 * Wraps a ChannelsController as a no-argument function that calls its refresh method.
 */
package valvovia

import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController

internal class ChannelsRefreshReference(
    private val receiver: ChannelsController,
) : () -> Unit {
    override fun invoke() {
        `receiver`.refresh()
    }
}
