/*
 * Gets channel lists from the online accessor, and reads and writes channels and schedules in a
 * local ChannelsStorage cache. Network calls run as coroutines on an IO scope and are bridged to
 * Rx Singles. Cache calls are wrapped in a Single or Completable, and every result is scheduled
 * through schedulersProvider. Storing one channel's current programme also publishes that channel
 * id, which callers receive from getCurrentProgramCacheObservable.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.repository.ChangePublisher
import gpm.tnt_premier.data.repository.publish
import gpm.tnt_premier.data.storage.gpmUma.channels.ChannelsStorage
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.repository.gpmUma.ChannelsRepo
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.misc.toRxSingle

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ChannelsRepoImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val umaChannelsApi: IUmaOnlineAccessor,
    internal val channelsStorage: ChannelsStorage
) : ChannelsRepo {

    /**
     * This scope runs the network requests of getChannels on the IO dispatcher.
     */
    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Only slug "live" uses the newer endpoint, whose result wraps the list and is unwrapped by
     * map. Any other slug uses the legacy endpoint, which returns the list directly. A null result
     * makes !! throw.
     */
    override fun getChannels(pathChannels: String, slug: String): Single<List<Channel>> = if (slug == "live") {
        scope.toRxSingle { umaChannelsApi.getChannels(pathChannels).result!! }
            .schedule(schedulersProvider).map { it.channels }
    } else scope.toRxSingle { umaChannelsApi.getLegacyChannels(pathChannels).result!! }.schedule(schedulersProvider)

    override fun getChannelsFromCache(pathChannels: String, timestamp: Long?): Single<List<Channel>> =
        single {
            channelsStorage.getChannels(pathChannels, timestamp)
        }
            .schedule(schedulersProvider)

    override fun getCurrentProgramFromCache(channelId: String, timestamp: Long?): Single<Channel> =
        single {
            channelsStorage.getCurrentProgram(channelId, timestamp)
        }
            .schedule(schedulersProvider)


    override fun getScheduleFromCache(
        channelId: String,
        start: Date,
        end: Date,
        timestamp: Long?
    ): Single<Channel> = single {
        channelsStorage.getSchedule(channelId, start, end, timestamp)
    }
        .schedule(schedulersProvider)

    override fun putChannelsToCache(pathChannels: String, channels: List<Channel>): Completable = {
        channelsStorage.putChannels(pathChannels, channels)
    }
        .completable()
        .schedule(schedulersProvider)

    /**
     * Subscribers receive channelId after this write, through cacheObservable.
     */
    override fun putCurrentProgramToCache(channelId: String, schedule: Channel): Completable = {
        channelsStorage.putCurrentProgram(channelId, schedule)
    }
        .completable()
        .schedule(schedulersProvider)
        .publish(programChangePublisher, channelId)

    /**
     * This batch write publishes no change, unlike putCurrentProgramToCache. A schedule with a
     * null id throws at !!, after the earlier schedules are already stored.
     */
    override fun putCurrentProgramsToCache(schedules: List<Channel>): Completable = {
        for (schedule in schedules) {
            channelsStorage.putCurrentProgram(schedule.id!!, schedule)
        }
    }
        .completable()
        .schedule(schedulersProvider)

    override fun putScheduleToCache(
        channelId: String,
        start: Date,
        end: Date,
        schedule: Channel
    ): Completable = {
        channelsStorage.putSchedule(channelId, start, end, schedule)
    }
        .completable()
        .schedule(schedulersProvider)

    override fun getCurrentProgramCacheObservable(): Observable<String> = cacheObservable

    private val programChangePublisher = ChangePublisher<String>(schedulersProvider.ui)
    /**
     * This must stay declared after programChangePublisher, because properties initialize in order
     * and an earlier read would find the publisher not yet created.
     */
    private val cacheObservable = programChangePublisher.observable
}
