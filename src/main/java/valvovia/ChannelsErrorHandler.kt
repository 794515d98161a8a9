/*
 * Turns a load error into a Fail result dispatched to the TV channels controller, choosing the
 * action by mode.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail

import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController
import one.premier.features.tvchannels.presentationlayer.stores.TvChannelsActions

internal class ChannelsErrorHandler(
    private val controller: ChannelsController,
    private val mode: Int
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Mode 0 reports the failure as a channel load; every other mode reports it as a group
        // update.
        if (mode == 0) {
            controller.dispatcher.handle(
                TvChannelsActions.LoadChannels(
                    Fail(throwable)
                )
            )
        } else {
            controller.dispatcher.handle(
                TvChannelsActions.UpdateGroups(
                    Fail(throwable)
                )
            )
        }
    }
}
