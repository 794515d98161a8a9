/*
 * Cache contract for channel lists and per-channel program data. Each getter takes an optional
 * expiration age in milliseconds, and each put has a matching get with the same key arguments.
 */
package gpm.tnt_premier.data.storage.gpmUma.channels

import gpm.tnt_premier.objects.channels.Channel
import java.util.Date

interface ChannelsStorage {
    fun getChannels(pathChannels: String, expirationTimeMs: Long? = null): List<Channel>
    fun getCurrentProgram(channelId: String, expirationTimeMs: Long? = null): Channel
    fun getSchedule(channelId: String, start: Date, end: Date, expirationTimeMs: Long? = null): Channel
    fun putChannels(pathChannels: String, channels: List<Channel>)
    fun putCurrentProgram(channelId: String, schedule: Channel)
    fun putSchedule(channelId: String, start: Date, end: Date, schedule: Channel)
}
