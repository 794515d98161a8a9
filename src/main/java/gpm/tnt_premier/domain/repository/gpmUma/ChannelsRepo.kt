/*
 * Contract for loading channel lists and keeping channels, schedules and current programs in a
 * cache, all exposed as RxJava types. Cache reads take an optional expirationTimeMs that defaults
 * to null. Schedules are keyed by a channel ID plus a start and end Date, and
 * getCurrentProgramCacheObservable exposes a stream of String values.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.channels.Channel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

interface ChannelsRepo {
    fun getChannels(pathChannels: String, slug: String): Single<List<Channel>>

    fun getChannelsFromCache(
        pathChannels: String, expirationTimeMs: Long? = null
    ): Single<List<Channel>>

    fun putChannelsToCache(pathChannels: String, channels: List<Channel>): Completable

    fun getScheduleFromCache(
        channelId: String, start: Date, end: Date, expirationTimeMs: Long? = null
    ): Single<Channel>

    fun putScheduleToCache(
        channelId: String, start: Date, end: Date, schedule: Channel
    ): Completable

    fun getCurrentProgramCacheObservable(): Observable<String>

    fun getCurrentProgramFromCache(channelId: String, expirationTimeMs: Long? = null): Single<Channel>

    fun putCurrentProgramToCache(channelId: String, schedule: Channel): Completable

    fun putCurrentProgramsToCache(schedules: List<Channel>): Completable
}
