/*
 * Declares the Retrofit calls for playback data, feeds, card groups, tags, view history, live TV
 * channels and schedules, shorts, favourites, sport blocks, pages, user reactions and analytics.
 * The top-level constants repeat many of the path strings, and each "_PARAM" constant is the
 * placeholder token of its path. The annotations keep their own literals, so editing a constant
 * alone leaves the request unchanged. Each method is a suspend call, most of them wrapped in
 * ApiResponse. The @Url methods take links that the server returned. Most methods also carry
 * @ApiConfig, which names a destination and a profile strategy for the call.
 */
package gpm.tnt_premier.server.datalayer.accessors

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ApiResponseSportBanners
import gpm.tnt_premier.objects.ApiResponseSportMainBanners
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.MediaFile
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.NotificationConfig
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.SportChampionshipsDto
import gpm.tnt_premier.objects.SportGroupsDto
import gpm.tnt_premier.objects.Tags
import gpm.tnt_premier.objects.VideoToFilm
import gpm.tnt_premier.objects.analytics.MetaInfoData
import gpm.tnt_premier.objects.analytics.UpdateMetaInfoRequest
import gpm.tnt_premier.objects.analytics.UpdateMetaInfoResponse
import gpm.tnt_premier.objects.analytics.events.AnalyticEventRequest
import gpm.tnt_premier.objects.analytics.events.AnalyticEventResponse
import gpm.tnt_premier.objects.bookmark.FavoriteUmaAddResponse
import gpm.tnt_premier.objects.bookmark.FavoriteUmaList
import gpm.tnt_premier.objects.bookmark.FavoriteUmasItem
import gpm.tnt_premier.objects.channels.CatchUpsResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelGroupResponse
import gpm.tnt_premier.objects.channels.ChannelListResponse
import gpm.tnt_premier.objects.channels.ChannelResponse
import gpm.tnt_premier.objects.channels.ChannelsBlock
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.CardgroupCatalog
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.objects.pages.ChildPagesResponse
import gpm.tnt_premier.objects.pages.PagesResponse
import gpm.tnt_premier.objects.person.PersonsPagingResponse
import gpm.tnt_premier.objects.recommendations.FeedNextBestVideoResponse
import gpm.tnt_premier.objects.shorts.PremsResponse
import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.objects.userreactions.ReactionRequest
import gpm.tnt_premier.objects.userreactions.UserReactionDataResponse
import gpm.tnt_premier.objects.userreactions.UserReactionsDataResponse
import gpm.tnt_premier.objects.video.EpisodeNeighbors
import gpm.tnt_premier.objects.video.UmaUser
import gpm.tnt_premier.objects.video.VideoMetaInfoResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

const val CATALOG_SHORTS_PATH: String = "/catalog/v1/shorts"
/**
 * The same path as getNotificationsConfig.
 */
const val NOTIFICATIONS_PATH: String = "/app/v2/notifications"
/**
 * Equals the default "main" that searchFilms in IUmaProfileOnlineAccessor sends as its scenario
 * query.
 */
const val SEARCH_SCENARIO_MAIN: String = "main"
/**
 * Another value for that scenario query; searchFilms must be given it explicitly, as its default
 * is "main".
 */
const val SEARCH_SCENARIO_MAIN_AND_TV_PROGRAM: String = "main_and_tv_program"

/**
 * It has no leading slash, so Retrofit resolves it against the base URL's path, whereas slash-led
 * paths start from the host root.
 */
const val CHANNEL_PATH: String = "app/v2/live-tv/channel/{slug}"
/**
 * The placeholder inside CHANNEL_PATH; replacing it with the slug "news" gives
 * "app/v2/live-tv/channel/news".
 */
const val CHANNEL_SLUG: String = "{slug}"

const val CHANNEL_GROUP_PATH: String = "app/v2/live-tv/channel/group/{id}"
/**
 * The placeholder in CHANNEL_GROUP_PATH; with id 3 the path becomes
 * "app/v2/live-tv/channel/group/3".
 */
const val CHANNEL_GROUP_ID: String = "{id}"

/**
 * The placeholder for the show slug in both CATALOG_SHOW_META_INFO_WITH_PATH and
 * CATALOG_SHOW_META_INFO_PATH.
 */
const val CATALOG_SHOW_META_INFO_SLUG_ID_PARAM: String = "{slugId}"
/**
 * The path of getMetaInfoVideos; slug "abc" with PATH_EPISODES gives
 * "/catalog/v1/show/abc/metainfo/episodes".
 */
const val CATALOG_SHOW_META_INFO_WITH_PATH: String = "/catalog/v1/show/{slugId}/metainfo/{path}"
/**
 * The placeholder for the trailing segment of CATALOG_SHOW_META_INFO_WITH_PATH.
 */
const val CATALOG_SHOW_META_INFO_PATH_PARAM: String = "{path}"

/**
 * The path of getUserReactions and addUserReaction; deleteUserReaction uses the same path with an
 * "{id}" placeholder instead.
 */
const val CATALOG_USER_REACTIONS_PATH: String = "/catalog/v1/user-reactions/{tvUmaId}"
const val CATALOG_USER_REACTIONS_TV_UMA_ID_PARAM: String = "{tvUmaId}"

/**
 * The path of getEpisodeNeighbors; its "{videoId}" token is the value of
 * UMA_API_METAINFO_VIDEO_VIDEO_ID_PARAM.
 */
const val UMA_API_METAINFO_VIDEO_PATH = "/uma-api/metainfo/video/{videoId}/contenttvs/neighbors"
const val UMA_API_METAINFO_VIDEO_VIDEO_ID_PARAM = "{videoId}"

/**
 * The path of getChannelSchedule, with UMA_API_LIVE_TV_CHANNEL_ID_PARAM as its placeholder.
 */
const val UMA_API_LIVE_TV_CHANNEL_PATH: String = "/uma-api/live_tv/channel/{channel_id}"
const val UMA_API_LIVE_TV_CHANNEL_ID_PARAM: String = "{channel_id}"

/**
 * Uses the same "{channel_id}" token, so UMA_API_LIVE_TV_CHANNEL_ID_PARAM fits this path as well.
 */
const val UMA_API_LIVE_TV_CHANNEL_GROUP_PATH: String = "/uma-api/live_tv/channel_group/{channel_id}/channels"

const val ONBOARDINGS_CONFIG_PATH: String = "/app/v2/onboardings/config"

const val PAGE_INFO_PATH: String = "app/v2.2/page/info"

/**
 * The path of getPlayAccessOld and getPlayAccessOldTv.
 */
const val UMA_API_PLAY_ACCESS_PATH = "/uma-api/play/access/{videoId}"
const val UMA_API_PLAY_ACCESS_VIDEO_ID_PARAM = "{videoId}"

/**
 * The path of getSubscription, with UMA_API_SUBSCRIPTION_TV_ID_PARAM as its placeholder.
 */
const val UMA_API_SUBSCRIPTION_TV_PATH = "/uma-api/subscription/tv/{id}"
const val UMA_API_SUBSCRIPTION_TV_ID_PARAM = "{id}"

/**
 * Starts with "/api", not "/uma-api", and matches getOptions, despite the UMA prefix in the
 * constant's name.
 */
const val UMA_API_PLAY_OPTIONS_PATH = "/api/play/options/{videoId}"
const val UMA_API_PLAY_VIDEO_ID_PARAM = "{videoId}"

/**
 * The path of getTrackInfo; it shares the "{videoId}" token of UMA_API_PLAY_VIDEO_ID_PARAM.
 */
const val UMA_API_PLAY_TRACKINFO_PATH = "/api/play/trackinfo/{videoId}"

/**
 * The path of getChildPages, with PAGE_INFO_CHILD_PAGES_PAGE_ID_PARAM as its placeholder.
 */
const val PAGE_INFO_CHILD_PAGES_PATH = "/app/v1/page/childs/{pageId}"
const val PAGE_INFO_CHILD_PAGES_PAGE_ID_PARAM = "{pageId}"

/**
 * Including its trailing slash, this is the path of postSubscription; deleteSubscription appends
 * "{id}/" to the same prefix.
 */
const val UMA_API_SHORTS_SUBSCRIPTION_PATH = "/uma-api/subscription/"

/**
 * The common prefix of the getFeeds, feedsCardgroupInfo, feedsPromo, feedsCardgroup and
 * getFeedNextBestVideo paths.
 */
const val UMA_API_FEEDS_PATH = "/uma-api/feeds/"

const val GAMES_NEWS_PATH = "/app/v1.2/games-news"

/**
 * The path of getMetainfo, trailing slash included.
 */
const val UMA_API_METAINFO_TV_FILM_PATH = "/uma-api/metainfo/tv/{filmId}/"
const val UMA_API_METAINFO_TV_FILM_ID_PARAM = "{filmId}"

/**
 * The path of getVideoToFilm.
 */
const val UMA_API_METAINFO_CONTENT_TVS = "/uma-api/metainfo/contenttvs/{videoId}"

/**
 * Retrofit turns each suspend method into one HTTP call. The annotations give the method and the
 * path, and the parameters fill path segments, queries and headers. The body is converted to the
 * declared return type. A non-2xx answer is thrown from the call as HttpException instead of being
 * returned.
 */
interface IUmaOnlineAccessor {
    /**
     * Status codes and path segments kept for callers; the annotations in this interface do not
     * refer to them.
     */
    companion object {
        /**
         * 200, 204 and 205 are the standard HTTP OK, No Content and Reset Content codes; 300
         * (Multiple Choices) is the first code after the 2xx success range.
         */
        const val HTTP_STATUS_SUCCESS = 200
        const val HTTP_STATUS_RESET_CONTENT = 205
        const val HTTP_STATUS_NO_CONTENT = 204
        const val HTTP_STATUS_MULTIPLE_CHOICES = 300

        /**
         * 500 and 599 are the lowest and highest codes of the HTTP 5xx server-error class.
         */
        const val HTTP_SERVER_ERROR_START = 500
        const val HTTP_SERVER_ERROR_END = 599

        /**
         * With PATH_TRAILERS as its path argument, getMetaInfoVideos requests
         * ".../metainfo/trailers".
         */
        const val PATH_EPISODES = "episodes"
        const val PATH_TRAILERS = "trailers"
        const val PATH_BONUSES = "bonuses"

        /**
         * The standard HTTP codes 400 (Bad Request), 401 (Unauthorized) and 409 (Conflict).
         */
        const val UMA_HTTP_STATUS_WRONG = 400
        const val UMA_HTTP_STATUS_EXPIRED_TOKEN = 401
        const val UMA_HTTP_STATUS_RESOURCE_CONFLICT = 409
    }

    /**
     * Информация для плеера
     */
    @Deprecated("")
    @GET("/uma-api/play/access/{videoId}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.INCLUDE_ALL)
    suspend fun getPlayAccessOld(@Path("videoId") videoId: String): Any

    /**
     * Works like getPlayAccessOld, plus two additions: the extra map is appended as query
     * parameters, and an x-user-profile-id header is sent. Retrofit leaves that header out when
     * profileID is null. The body comes back untyped as Any, so the caller must interpret whatever
     * the converter produced.
     */
    @GET("/uma-api/play/access/{videoId}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.INCLUDE_ALL)
    suspend fun getPlayAccessOldTv(
        @Path("videoId") videoId: String,
        @QueryMap extra: Map<String, String>,
        @Header("x-user-profile-id") profileID: String?
    ): Any

    /**
     * Returns the playback options of a video; it uses the "/api" prefix, not "/uma-api", though
     * it goes to the UMA_API destination.
     */
    @GET("/api/play/options/{videoId}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getOptions(@Path("videoId") videoId: String): ApiResponse<PlayOptionsDto>

    /**
     * Returns the track information of a video, with the same prefix and destination as
     * getOptions.
     */
    @GET("/api/play/trackinfo/{videoId}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getTrackInfo(@Path("videoId") videoId: String): ApiResponse<TrackInfoDto>

    /**
     * A null tv, season, page or ctv_type is left out of the query, and every entry of extra is
     * appended after them. For example, season 2 and page 1 with the other arguments null give
     * "?season=2&page=1". A null key or value in extra makes Retrofit throw.
     */
    @GET("/uma-api/view_history/")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getViewsHistory(
        @Query("tv") tv: String? = null,
        @Query("season") season: Int?,
        @Query("page") page: Int?,
        @Query("ctv_type") type: String?,
        @QueryMap extra: Map<String, String>,
    ): ApiResponse<Root<VideoViewHistory>>

    /**
     * The media files of a video (the path the UMA media API names tntpremier/mediafiles).
     */
    @GET("/uma-api/tntpremier/mediafiles/{videoId}")
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getMediaFile(@Path("videoId") videoId: String): ApiResponse<List<MediaFile>>

    /**
     * The UMA visitor account of the current session (the UMA media API's accounts/visitor).
     */
    @GET("/uma-api/accounts/visitor/")
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getUmaUser(): UmaUser

    /**
     * Returns the VideoToFilm record for a video id; the extra entries become query parameters.
     */
    @GET("/uma-api/metainfo/contenttvs/{videoId}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.INCLUDE_ALL)
    suspend fun getVideoToFilm(
        @Path("videoId") videoId: String,
        @QueryMap extra: Map<String, String>
    ): ApiResponse<VideoToFilm>


    /**
     * Uses the same catalog path as queryContent2 in IUmaProfileOnlineAccessor. The card group id
     * goes out as the "cardgroup" query, and typeFeed defaults to "cardgroup". Null optional
     * arguments are dropped. Both extra and filters are appended in full after the named queries.
     * Retrofit adds rather than replaces, so a key present in both places is sent twice.
     */
    @GET("/catalog/v1.1/tv")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun catalogFeedsCardgroup(
        @Query("typeFeed") typeFeed: String = "cardgroup",
        @Query("passmedia_id") passMediaId: String? = null,
        @Query("cardgroup") objectId: String,
        @Query("style") style: String?,
        @Query("name") name: String?,
        @Query("cid") cid: String?,
        @Query("quantity") quantity: Int?,
        @Query("limit") limit: Int?,
        @Query("picture_type") pictureType: String,
        @QueryMap extra: Map<String, String>,
        @Query("sensitive_content") isSensitiveContent: Boolean? = null,
        @QueryMap filters: Map<String, String>,
    ): ApiResponse<CardgroupCatalog>

    /**
     * Returns the info block of a card group, by slug, under the UMA feeds prefix.
     */
    @GET("/uma-api/feeds/cardgroup_info/{slug}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun feedsCardgroupInfo(@Path("slug") slug: String): ApiResponse<CardgroupInfo>

    /**
     * Returns a feed by id, with the extra entries appended to the query.
     */
    @GET("/uma-api/feeds/{id}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getFeeds(
        @Path("id") id: String,
        @QueryMap extra: Map<String, String>,
    ): ApiResponse<Feeds>

    /**
     * Takes a link from earlier server data. An absolute url replaces the base URL, and a relative
     * one is resolved against it.
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getFeedsPromoByUrl(@Url url: String): ApiResponse<Promogroup>

    /**
     * A promo group by its id (the UMA feeds API's feeds/promo); a null style, name, quantity or
     * limit is left out of the query.
     */
    @GET("/uma-api/feeds/promo/{object_id}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun feedsPromo(
        @Path("object_id") objectId: String,
        @Query("style") style: String?,
        @Query("name") name: String?,
        @Query("quantity") quantity: Int?,
        @Query("limit") limit: Int?,
        @QueryMap extra: Map<String, String>,
    ): ApiResponse<Promogroup>

    /**
     * A card group by its id (the UMA feeds API's feeds/cardgroup); a null style, name, quantity
     * or limit is left out of the query.
     */
    @GET("/uma-api/feeds/cardgroup/{object_id}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun feedsCardgroup(
        @Path("object_id") objectId: String,
        @Query("style") style: String?,
        @Query("name") name: String?,
        @Query("quantity") quantity: Int?,
        @Query("limit") limit: Int?,
        @Query("picture_type") pictureType: String = "card_group",
        @QueryMap extra: Map<String, String>,
    ): ApiResponse<Cardgroup>

    /**
     * A feed by its link as the server gives it (e.g. an all-video feed url).
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getFeedsByUrl(@Url url: String): ApiResponse<Feeds>

    /**
     * The first page of a tag's videos; a null style, name or quantity is left out of the query.
     */
    @GET("/uma-api/tags/video/{object_id}/")
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getTagsVideo(
        @Path("object_id") objectId: String,
        @Query("style") style: String?,
        @Query("name") name: String?,
        @Query("quantity") quantity: Int?,
        @Query("origin__type") originType: String = "hwi",
    ): ApiResponse<Tags>

    /**
     * A further page of a tag's videos by its link.
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getTagsByUrl(@Url url: String): ApiResponse<Tags>


    /**
     * Returns film metainfo with picture_type "banner" unless the caller picks another; extra is
     * appended to the query.
     */
    @GET("/uma-api/metainfo/tv/{filmId}/")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getMetainfo(
        @Path("filmId") filmId: String,
        @Query("picture_type") pictureType: String = "banner",
        @QueryMap extra: Map<String, String>,
    ): ApiResponse<Film>


    /**
     * Returns the paged persons of a show from the catalog path, with filmId as the Int show id.
     * For example, 15 with limit 20 and page 2 gives
     * "/catalog/v1/tv-show-person/15?limit=20&page=2".
     */
    @GET("/catalog/v1/tv-show-person/{tvShow}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getMetainfoPerson(
        @Path("tvShow") filmId: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): ApiResponse<PersonsPagingResponse>


    /**
     * Получает информацию по пэйджингу из json
     */
    @GET
    suspend fun getCardgroupByUrl(
        @Url url: String,
        @QueryMap extraParams: Map<String, String> = mapOf()
    ): Cardgroup

    /**
     * Получает информацию по пэйджингу из json
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getCardfaceByUrl(
        @Url url: String,
        @Query("cache") cache: Boolean?,
    ): ApiResponse<Cardgroup>

    /**
     * Reads a catalog-shaped page at a server link. The filters are appended after any query the
     * url already has, and a null cache is left out.
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getCardfaceCatalogByUrl(
        @Url url: String,
        @QueryMap filters: Map<String, String>,
        @Query("cache") cache: Boolean?,
    ): ApiResponse<CardgroupCatalog>

    /**
     * Reads the catch-ups at a server link as a bare CatchUpsResponse, without the ApiResponse
     * wrapper.
     */
    @GET
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getCatchUpsByUrl(@Url url: String): CatchUpsResponse

    /**
     * The channels of a group with the group's own fields, as the channel repository reads the "live"
     * group.
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getChannels(@Url pathChannels: String = "tntpremier/channel"): ApiResponse<ChannelListResponse>

    /**
     * Same path as getChannels, with the result a bare channel list.
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getLegacyChannels(@Url pathChannels: String = "tntpremier/channel"): ApiResponse<List<Channel>>

    /**
     * Uses the same default relative channel path as getChannels, plus a non-null device query
     * that is always sent.
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getChannelsGroups(
        @Url pathChannels: String = "tntpremier/channel",
        @Query("device") device: String
    ): ApiResponse<List<Channel>>

    /**
     * Reads the channel sections block from the same default channel path.
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getChannelsSections(@Url pathChannels: String = "tntpremier/channel"): ApiResponse<ChannelsBlock>

    /**
     * Returns the schedule of one channel. from and till are passed as strings and each is left
     * out when null; device is required.
     */
    @GET("/uma-api/live_tv/channel/{channel_id}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getChannelSchedule(
        @Path("channel_id") channelId: String,
        @Query("from_ts") from: String?,
        @Query("till_ts") till: String?,
        @Query("device") device: String
    ): ApiResponse<Channel>

    /**
     * A relative path under the API destination. offsetInMinutes goes out as the
     * X-Smart-Timezone-Offset header, so 180 is sent as "180". A null pictureType drops that
     * query, and valvoroLink is always sent.
     */
    @GET("app/v2/live-tv/channel/group/{id}")
    @ApiConfig(destination = Destinations.API)
    suspend fun getChannelsGroupV2(
        @Header("X-Smart-Timezone-Offset") offsetInMinutes: Int,
        @Path("id") channelGroupId: Int,
        @Query("valvoroLink") valvoroLink: String,
        @Query("pictureType") pictureType: String?
    ): ApiResponse<ChannelGroupResponse>


    /**
     * Returns a schedule by slug. Unlike in getChannelsGroupV2, the timezone header is nullable
     * here and is omitted when null. The query names fromTs and tillTs are camel case, where
     * getChannelSchedule uses from_ts and till_ts.
     */
    @GET("app/v2/live-tv/channel/{slug}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getChannelScheduleV2(
        @Header("X-Smart-Timezone-Offset") offsetInMinutes: Int?,
        @Path("slug") slug: String,
        @Query("fromTs") fromTs: String?,
        @Query("tillTs") tillTs: String?,
        @Query("valvoroLink") valvoroLink: String
    ): ApiResponse<ChannelResponse>

    /**
     * Only page is required; every other argument defaults to null and is then left out. Queries
     * are added in parameter order, so getShorts(perPage = 20, page = 2) requests
     * "/catalog/v1/shorts?per_page=20&page=2". hideViewed goes out as "true" or "false".
     */
    @GET("/catalog/v1/shorts")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getShorts(
        @Query("age") age: Int? = null,
        @Query("passmedia_id") passmediaId: String? = null,
        @Query("age_lte") ageLte: Int? = null,
        @Query("context") context: String? = null,
        @Query("per_page") perPage: Int? = null,
        @Query("page") page: Int,
        @Query("orderBy") orderBy: String? = null,
        @Query("sensitive_content") sensitiveContent: String? = null,
        @Query("system") system: String? = null,
        @Query("free") free: String? = null,
        @Query("hideViewed") hideViewed: Boolean? = null,
        @Query("cid") cid: String? = null,
        @Query("types") types: String? = null,
        @Query("genres") genres: String? = null,
        @Query("countries") countries: String? = null,
        @Query("years") years: String? = null,
        @Query("plots") plots: String? = null,
        @Query("device") device: String? = null,
        @Query("platform") platform: String? = null,
        @Query("picture_type") pictureType: String? = null
    ): ApiResponse<PremsResponse>

    /**
     * Returns the next recommended video. Every query except cid and cache is non-null and always
     * sent, and a null cid or cache is dropped.
     */
    @GET("/uma-api/feeds/next_best_item/")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getFeedNextBestVideo(
        @Query("cid") cid: String?,
        @Query("model_tag") modelTag: String,
        @Query("picture_type") pictureType: String,
        @Query("param_model") paramModel: String,
        @Query("target_item") targetItem: String,
        @Query("device") device: String,
        @Query("platform") platform: String,
        @Query("url_recom_sys") urlRecomSys: String,
        @Query("system") system: String,
        @Query("cache") cache: Boolean?,
    ): ApiResponse<FeedNextBestVideoResponse>

    /**
     * Получение других серий
     */
    @GET("/uma-api/metainfo/video/{videoId}/contenttvs/neighbors")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getEpisodeNeighbors(
        @Path("videoId") videoId: String
    ): ApiResponse<EpisodeNeighbors>

    /**
     * Returns the videos of one section of a show. path comes first among the parameters but fills
     * "{path}", the later segment of the url. A null season, isTvShow, page or limit is left out,
     * and the body is read without the ApiResponse wrapper.
     */
    @GET("/catalog/v1/show/{slugId}/metainfo/{path}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getMetaInfoVideos(
        @Path("path") path: String,
        @Path("slugId") slugId: String,
        @Query("season") season: Int?,
        @Query("isTvShow") isTvShow: Boolean?,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
    ): VideoMetaInfoResponse

    /**
     * Returns a page of favourites, and limit defaults to 14. A null pictureType or page is
     * dropped. Because limit is the last parameter, it is appended after the entries of both maps,
     * so the query ends with "&limit=14".
     */
    @GET("/uma-api/subscription/cards")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getSubscriptions(
        @Query("picture_type") pictureType: String?,
        @Query("page") pageNum: Int? = null,
        @QueryMap extra: Map<String, String>,
        @QueryMap favouritesExtras: Map<String, String>,
        @Query("limit") limit: Int = 14
    ): ApiResponse<FavoriteUmaList>

    @GET("/uma-api/subscription/tv/{id}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getSubscription(
        @Path("id") id: String?
    ): ApiResponse<FavoriteUmaAddResponse>

    /**
     * Adds a favourite; the FavoriteUmasItem is serialized as the request body.
     */
    @POST("/uma-api/subscription/")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun postSubscription(
        @Body body: FavoriteUmasItem
    ): ApiResponse<FavoriteUmaAddResponse>

    /**
     * Removes a favourite by its UMA id; the trailing slash is part of the path, e.g.
     * "/uma-api/subscription/77/".
     */
    @DELETE("/uma-api/subscription/{id}/")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun deleteSubscription(
        @Path("id") idUma: String
    ): ApiResponse<Unit>

    /**
     * Returns a feed resource by Int id, under "/api/feeds" rather than the "/uma-api" prefix.
     */
    @GET("/api/feeds/resource/{resource_id}/")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getResource(@Path("resource_id") id: Int): ApiResponse<ResourcesItem>

    /**
     * This and the next three sport methods take server links and differ only in the type the body
     * is read into.
     */
    @GET
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getSportGroupsByUrl(@Url url: String): ApiResponse<SportGroupsDto>

    @GET
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getSportBannersByUrl(@Url url: String): ApiResponse<ApiResponseSportBanners>

    @GET
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getSportMainBannersByUrl(@Url url: String): ApiResponse<ApiResponseSportMainBanners>

    @GET
    @ApiConfig(destination = Destinations.UMA_API)
    suspend fun getSportChampionshipsByUrl(@Url url: String): ApiResponse<SportChampionshipsDto>

    /**
     * The page url travels as the "url" query value, which Retrofit encodes; it is not used as the
     * request path.
     */
    @GET("app/v2.2/page/info")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getPageInfo(@Query("url") url: String): ApiResponse<PagesResponse>

    /**
     * Returns the child pages of an Int page id, e.g. 5 gives "/app/v1/page/childs/5".
     */
    @GET("/app/v1/page/childs/{pageId}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getChildPages(@Path("pageId") pageId: Int): ApiResponse<ChildPagesResponse>

    /**
     * Получение лайков\дизлайков на видео или сериал
     */
    @GET("/catalog/v1/user-reactions/{tvUmaId}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getUserReactions(
        @Path("tvUmaId") tvUmaId: Int,
    ): UserReactionsDataResponse

    /**
     * Добавление лайков\дизлайков на видео или сериал
     */
    @POST("/catalog/v1/user-reactions/{tvUmaId}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun addUserReaction(
        @Path("tvUmaId") tvUmaId: Int,
        @Body typeReaction: ReactionRequest
    ): UserReactionDataResponse

    /**
     * Удаление лайков\дизлайков на видео или сериал
     */
    @DELETE("/catalog/v1/user-reactions/{id}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun deleteUserReaction(
        @Path("id") reactionId: Int,
    ): ApiResponse<Unit>

    /**
     * Its path equals NOTIFICATIONS_PATH, and the platform query is always sent.
     */
    @GET("/app/v2/notifications")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getNotificationsConfig(
        @Query("platform") platform: String
    ): ApiResponse<NotificationConfig>

    /**
     * Обновление данных аналитики фильмов
     */
    @POST("/app/v2/analytics/metadata")
    suspend fun updateMetaInfo(
        @Body body: UpdateMetaInfoRequest<MetaInfoData>
    ): ApiResponse<UpdateMetaInfoResponse>

    /**
     * Отправка аналитических событий
     */
    @POST("/app/v2/analytics/events")
    suspend fun analyticsEvent(
        @Body body: AnalyticEventRequest
    ): AnalyticEventResponse

}
