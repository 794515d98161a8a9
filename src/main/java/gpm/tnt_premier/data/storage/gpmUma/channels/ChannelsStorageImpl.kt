/*
 * Caches channel lists and channel schedules in two expiring storages, building each entry's key
 * from the call's arguments so a put and its matching get reach the same entry. Current-program
 * and date-range schedules share the CHANNEL_SCHEDULES table and are told apart only by the shape
 * of the key.
 */
package gpm.tnt_premier.data.storage.gpmUma.channels

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.objects.channels.Channel
import java.util.Date
import javax.inject.Inject

class ChannelsStorageImpl @Inject constructor(
    storageChannels: ExpiringDataStorage<List<Channel>>,
    storageSchedules: ExpiringDataStorage<Channel>
) : ChannelsStorage {

    private val channelsStorage = storageChannels
    private val schedulesStorage = storageSchedules

    override fun getChannels(pathChannels: String, expirationTimeMs: Long?): List<Channel> {
        // Slashes become dots, so a path like "tv/channels" is stored under "tv.channels".
        // putChannels applies the same rule.
        val key = pathChannels.replace("/", ".")
        return channelsStorage.get(Table.CHANNELS, key, expirationTimeMs)
    }

    override fun getCurrentProgram(channelId: String, expirationTimeMs: Long?): Channel {
        return schedulesStorage.get(Table.CHANNEL_SCHEDULES, channelId, expirationTimeMs)
    }

    override fun getSchedule(channelId: String, start: Date, end: Date, expirationTimeMs: Long?): Channel {
        val key = getScheduleKey(channelId, start, end)
        return schedulesStorage.get(Table.CHANNEL_SCHEDULES, key, expirationTimeMs)
    }

    override fun putChannels(pathChannels: String, channels: List<Channel>) {
        val key = pathChannels.replace("/", ".")
        channelsStorage.put(Table.CHANNELS, key, channels)
    }

    override fun putCurrentProgram(channelId: String, schedule: Channel) {
        schedulesStorage.put(Table.CHANNEL_SCHEDULES, channelId, schedule)
    }

    override fun putSchedule(channelId: String, start: Date, end: Date, schedule: Channel) {
        val key = getScheduleKey(channelId, start, end)
        schedulesStorage.put(Table.CHANNEL_SCHEDULES, key, schedule)
    }

    /**
     * Joins the id with the epoch milliseconds of both dates. For example, "5" with 1000 and 2000
     * gives "5-1000-2000", so each different range gets its own entry.
     */
    private fun getScheduleKey(channelId: String, start: Date, end: Date) =
        channelId + "-" + start.time + "-" + end.time

}
