/*
 * Adapts a ChannelCardPlayerController into an (Int) -> Unit function that passes its argument to
 * selectDay.
 */
package valvovia

import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController

class DaySelectionRef(
    private val receiver: ChannelCardPlayerController,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.selectDay(p1)
    }
}
