/*
 * Retrofit declarations for channel data: one channel's schedule by id with optional time bounds,
 * and the channel list decoded either in a wrapped form or as a bare list.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface GpmUmaChannelsApi {

    /**
     * Retrofit leaves out a null from_ts or till_ts, so passing null leaves that bound unset.
     */
    @GET("tntpremier/channel/{channel_id}/")
    fun getChannelSchedule(@Path("channel_id") channelId : String, @Query("from_ts") from : String?, @Query("till_ts") till : String?): Single<Channel>

    @GET
    fun getChannels(@Url pathChannels : String = "tntpremier/channel") : Single<ChannelListResponse>

    /**
     * Same default path as getChannels, but the body is decoded as a plain list of Channel.
     */
    @GET
    fun getLegacyChannels(@Url pathChannels : String = "tntpremier/channel") : Single<List<Channel>>
}
