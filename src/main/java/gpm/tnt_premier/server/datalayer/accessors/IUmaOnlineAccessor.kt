package gpm.tnt_premier.server.datalayer.accessors

const val CATALOG_SHORTS_PATH: String = "/catalog/v1/shorts"
const val NOTIFICATIONS_PATH: String = "/app/v2/notifications"
const val SEARCH_SCENARIO_MAIN: String = "main"
const val SEARCH_SCENARIO_MAIN_AND_TV_PROGRAM: String = "main_and_tv_program"

/**
 * No leading slash, so Retrofit resolves this relative to the base URL's path, not the host root;
 * the same holds for CHANNEL_GROUP_PATH and PAGE_INFO_PATH.
 */
const val CHANNEL_PATH: String = "app/v2/live-tv/channel/{slug}"
const val CHANNEL_SLUG: String = "{slug}"

const val CHANNEL_GROUP_PATH: String = "app/v2/live-tv/channel/group/{id}"
const val CHANNEL_GROUP_ID: String = "{id}"

const val CATALOG_SHOW_META_INFO_SLUG_ID_PARAM: String = "{slugId}"
/**
 * Both tokens must be replaced, so slugId "s1" and path "p" give /catalog/v1/show/s1/metainfo/p.
 */
const val CATALOG_SHOW_META_INFO_WITH_PATH: String = "/catalog/v1/show/{slugId}/metainfo/{path}"
const val CATALOG_SHOW_META_INFO_PATH_PARAM: String = "{path}"

const val CATALOG_USER_REACTIONS_PATH: String = "/catalog/v1/user-reactions/{tvUmaId}"
const val CATALOG_USER_REACTIONS_TV_UMA_ID_PARAM: String = "{tvUmaId}"

const val UMA_API_METAINFO_VIDEO_PATH = "/uma-api/metainfo/video/{videoId}/contenttvs/neighbors"
const val UMA_API_METAINFO_VIDEO_VIDEO_ID_PARAM = "{videoId}"

const val UMA_API_LIVE_TV_CHANNEL_PATH: String = "/uma-api/live_tv/channel/{channel_id}"
const val UMA_API_LIVE_TV_CHANNEL_ID_PARAM: String = "{channel_id}"

/**
 * This reuses the {channel_id} token, so UMA_API_LIVE_TV_CHANNEL_ID_PARAM substitutes here too.
 */
const val UMA_API_LIVE_TV_CHANNEL_GROUP_PATH: String = "/uma-api/live_tv/channel_group/{channel_id}/channels"

const val ONBOARDINGS_CONFIG_PATH: String = "/app/v2/onboardings/config"

const val PAGE_INFO_PATH: String = "app/v2.2/page/info"

const val UMA_API_PLAY_ACCESS_PATH = "/uma-api/play/access/{videoId}"
const val UMA_API_PLAY_ACCESS_VIDEO_ID_PARAM = "{videoId}"

const val UMA_API_SUBSCRIPTION_TV_PATH = "/uma-api/subscription/tv/{id}"
const val UMA_API_SUBSCRIPTION_TV_ID_PARAM = "{id}"

const val UMA_API_PLAY_OPTIONS_PATH = "/api/play/options/{videoId}"
const val UMA_API_PLAY_VIDEO_ID_PARAM = "{videoId}"

/**
 * This shares the {videoId} token with the play options path, so UMA_API_PLAY_VIDEO_ID_PARAM fits
 * both.
 */
const val UMA_API_PLAY_TRACKINFO_PATH = "/api/play/trackinfo/{videoId}"

const val PAGE_INFO_CHILD_PAGES_PATH = "/app/v1/page/childs/{pageId}"
const val PAGE_INFO_CHILD_PAGES_PAGE_ID_PARAM = "{pageId}"

const val UMA_API_SHORTS_SUBSCRIPTION_PATH = "/uma-api/subscription/"

const val UMA_API_FEEDS_PATH = "/uma-api/feeds/"

const val GAMES_NEWS_PATH = "/app/v1.2/games-news"

const val UMA_API_METAINFO_TV_FILM_PATH = "/uma-api/metainfo/tv/{filmId}/"
const val UMA_API_METAINFO_TV_FILM_ID_PARAM = "{filmId}"

const val UMA_API_METAINFO_CONTENT_TVS = "/uma-api/metainfo/contenttvs/{videoId}"
