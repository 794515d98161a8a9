/*
 * Declares a sealed root type for channel-details states, with no members of its own.
 */
package gpm.tnt_premier.domain.entity.details.channel

sealed class ChannelDetailsState
