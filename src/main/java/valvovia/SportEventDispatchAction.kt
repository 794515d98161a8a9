/*
 * Routes one callback value to the sport event controller's dispatcher. Mode 0 treats the value as
 * a ChannelWithGroup and sends OnShowChannel; any other mode treats it as a Throwable and sends a
 * Fail action.
 */
package valvovia

import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.feature.sport.impl.presentationlayer.models.ChannelWithGroup
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventAction
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventEvent

internal class SportEventDispatchAction(
    val controller: SportEventController,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // The casts throw ClassCastException if the value's type does not match the mode.
            0    -> controller.dispatcher.handle(SportEventEvent.OnShowChannel(value as ChannelWithGroup))
            else -> controller.dispatcher.handle(
                SportEventAction.Fail(value as Throwable)
            )
        }
    }
}
