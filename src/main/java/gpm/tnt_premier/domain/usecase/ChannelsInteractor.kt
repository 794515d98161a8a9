/*
 * Loads channel lists, each channel's current program and one-day schedules, always trying the
 * cache first and falling back to the network when the cache Single fails. Network results are
 * written back to the matching cache before being emitted, so later cache-first calls can find
 * them. The cache path, the expiration time and the day-start shift all come from the current
 * config, and the schedule window is computed from today plus a day offset.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.DayStartHelper
import gpm.tnt_premier.domain.entity.andThenDo
import gpm.tnt_premier.domain.repository.gpmUma.ChannelsRepo
import gpm.tnt_premier.objects.channels.Channel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class ChannelsInteractor @Inject constructor(
    private val channelsRepo: ChannelsRepo,
    private val configInteractor: ConfigInteractor,
) {

    /**
     * A getter, so the config is read again on every access, and the fixed path is used whenever
     * the channels section or its path is missing.
     */
    private val pathChannels get() = configInteractor.config.channels?.pathChannels ?: "tntpremier/channel"
    /**
     * Falls back to 0 when the config has no cache section.
     */
    private val expirationTimeMs: Long get() = configInteractor.config.cache?.expirationTimeMs ?: 0L

    /**
     * The day-start minutes are read only once, on first use, so later config changes do not reach
     * this helper.
     */
    val dayStartHelper: DayStartHelper by lazy {
        val dayStartMinutes = configInteractor.config.channels?.dayStartMinutes ?: 0
        DayStartHelper(dayStartMinutes)
    }

    fun getChannels(allowCache: Boolean, url: String, slug: String): Single<List<Channel>> {
        return if (allowCache) {
            // The fallback argument is built as soon as this method is called, but it is
            // subscribed to only if the cache Single errors.
            channelsRepo.getChannelsFromCache(pathChannels, expirationTimeMs)
                .onErrorResumeNext(getChannels(false, url, slug))
        } else {
            // Fresh channels are written to the channel cache and then to the current-program
            // cache, in that order, before the list is emitted.
            channelsRepo.getChannels(url, slug)
                .map(::mapChannels)
                .andThenDo { channels -> channelsRepo.putChannelsToCache(pathChannels, channels) }
                .andThenDo { channels -> cacheCurrentProgramsFromChannels(channels) }
        }
    }

    fun cacheCurrentProgramsFromChannels(channels: List<Channel>): Completable {
        val schedule = channels.map { channelToSchedule(it) }
        return channelsRepo.putCurrentProgramsToCache(schedule)
    }

    /**
     * Keeps only the six fields passed here and replaces the program list with a single element,
     * the channel's currentProgram().
     */
    fun channelToSchedule(channel: Channel): Channel {
        return Channel(
            channel.id, channel.name, channel.description, channel.mediaId, channel.vodId, listOf(
                channel.currentProgram()
            )
        )
    }

    fun getChannelCurrentProgram(
        channelId: String,
        allowCache: Boolean
    ): Single<Channel> {
        return if (allowCache) {
            // Same cache-first, network-fallback pattern as getChannels, with entries keyed by
            // channelId.
            channelsRepo.getCurrentProgramFromCache(channelId, expirationTimeMs)
                .onErrorResumeNext(getChannelCurrentProgram(channelId, false))
        } else {
            channelsRepo.getCurrentProgram(channelId)
                .andThenDo {
                    channelsRepo
                        .putCurrentProgramToCache(channelId, it)
                }
        }
    }

    fun getChannelCurrentProgramCacheObservable(): Observable<String> {
        return channelsRepo.currentProgramCacheObservable
    }

    /**
     * @param channelId channelId
     * @param dayOffset day offset
     */
    fun getChannelSchedule(
        channelId: String,
        dayOffset: Int,
        allowCache: Boolean
    ): Single<Channel> {
        // With dayOffset 1, start is the helper's day start for tomorrow and end is that start
        // advanced by 1 through the same helper.
        val date = dayStartHelper.getDayStart(dayStartHelper.date(dayOffset))
        val start = date
        val end = dayStartHelper.add(date, 1)
        return getChannelSchedule(channelId, start, end, allowCache)
    }

    private fun getChannelSchedule(
        channelId: String,
        start: Date,
        end: Date,
        allowCache: Boolean
    ): Single<Channel> {
        return if (allowCache) {
            // Cache entries are keyed by channelId plus the exact start and end, so a hit needs
            // the same window the entry was written with.
            channelsRepo.getScheduleFromCache(channelId, start, end, expirationTimeMs)
                .onErrorResumeNext(getChannelSchedule(channelId, start, end, false))
        } else {
            channelsRepo.getSchedule(channelId, start, end)
                .andThenDo { schedule ->
                    channelsRepo.putScheduleToCache(channelId, start, end, schedule)
                }
        }
    }
}
