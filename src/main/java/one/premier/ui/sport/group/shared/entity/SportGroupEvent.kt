/*
 * Defines one-off events sent to the sport group screen, such as opening a given channel.
 */
package one.premier.ui.sport.group.shared.entity

import gpm.tnt_premier.objects.channels.Channel

import one.premier.base.common.IEvent

sealed interface SportGroupEvent : IEvent {

    data class OpenChannel(
        val channel: Channel,
    ) : SportGroupEvent
}
