/*
 * Exposes a suspending call that requests a new schedule, with all three arguments null.
 */
package valvovia

import one.premier.video.businesslayer.managers.ChannelManager

class ScheduleContinuation(private val manager: ChannelManager) {
    suspend operator fun invoke() = manager.newSchedule(null, null, null)
}
