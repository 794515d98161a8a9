/*
 * Saves feed ids and URLs taken from profile config tab bars into a secure storage accessor.
 * saveUrlsAndIds scans the tab list by type and title and assigns each value through a property.
 * Each property's setter writes straight to storage under a companion-object key, and its getter
 * reads storage again on every access. clear nulls all seven properties the same way, so the only
 * state these members share is the storage.
 */
package gpm.tnt_premier.server

import gpm.tnt_premier.auth.UrlsIdsHolder
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import javax.inject.Inject
import one.premier.base.injector.Injector
import one.premier.base.storage.datalayer.ISecureStorageAccessor

class UrlsIdsStorage @Inject constructor() : UrlsIdsHolder {

    /**
     * The storage is looked up through Injector by name only when first read, not at construction.
     */
    private val storageLazy = lazy {
        Injector.inject("userDataSecureStorage", ISecureStorageAccessor::class.java)
    }

    protected val storage: ISecureStorageAccessor
        get() = storageLazy.value

    companion object {
        const val MAIN_FEED_ID = "MAIN_FEED_ID"
        const val MAIN_FEED_URL = "MAIN_FEED_URL"
        const val ALL_VIDEO_ID = "ALL_VIDEO_ID"
        const val ALL_VIDEO_URL = "ALL_VIDEO_URL"
        const val UNIVERSAL_FEED_ID = "UNIVERSAL_FEED_ID"
        const val UNIVERSAL_FEED_URL = "UNIVERSAL_FEED_URL"
        const val LIVE_TV_URL = "LIVE_TV_URL"


        const val ALL_VIDEOS = "Все видео"
        const val TYPE_TABS_FEED = "tabs_feed"

        const val MAIN = "главн"
        const val TITLE_CHILDREN = "Детям"

        const val TYPE_FEED = "feed"
        const val TYPE_TV = "tv"

    }

    /**
     * Each assignment goes through a setter, so null is written for every key.
     */
    override fun clear() {
        mainFeedId = null
        mainFeedUrl = null
        allVideoFeedId = null
        allVideoFeedUrl = null
        universalFeedId = null
        universalFeedUrl = null
        liveTvUrl = null
    }

    override fun saveUrlsAndIds(crudeTabs: List<ProfileConfigResponse.Result.TabBar?>?        ) {
        // With no tv tab, or a null list, the URL is stored as an empty string rather than null.
        liveTvUrl = (crudeTabs?.find { it?.type == TYPE_TV }?.url ?: "")

        // The main feed needs type feed and a lowercased title containing the fragment, so
        // "Главная" lowercases to "главная" and matches. If no tab matches, the old main id and
        // URL are kept.
        crudeTabs?.find { it?.type == TYPE_FEED && it.title?.lowercase()?.contains(MAIN) == true }?.let {
            mainFeedId = it.feedId.toString()
            mainFeedUrl = it.url
        }
        // The all-videos and children tabs are always written, ids as "null" when the tab is missing
        val allVideoTab = crudeTabs?.find { it?.type == TYPE_TABS_FEED }
        allVideoFeedId = allVideoTab?.feedId.toString()
        allVideoFeedUrl = allVideoTab?.url
        // The children tab is matched by exact title alone, whatever its type.
        val childrenTab = crudeTabs?.find { it?.title == TITLE_CHILDREN }
        universalFeedId = childrenTab?.feedId.toString()
        universalFeedUrl = childrenTab?.url
    }

    override var mainFeedId: String?
        get() = storage.get(MAIN_FEED_ID, String::class)
        set(value) {
            storage.put(MAIN_FEED_ID, value)
        }

    override var mainFeedUrl: String?
        get() = storage.get(MAIN_FEED_URL, String::class)
        set(value) {
            storage.put(MAIN_FEED_URL, value)
        }

    override var allVideoFeedId: String?
        get() = storage.get(ALL_VIDEO_ID, String::class)
        set(value) {
            storage.put(ALL_VIDEO_ID, value)
        }

    override var allVideoFeedUrl: String?
        get() = storage.get(ALL_VIDEO_URL, String::class)
        set(value) {
            storage.put(ALL_VIDEO_URL, value)
        }

    override var universalFeedId: String?
        get() = storage.get(UNIVERSAL_FEED_ID, String::class)
        set(value) {
            storage.put(UNIVERSAL_FEED_ID, value)
        }

    override var universalFeedUrl: String?
        get() = storage.get(UNIVERSAL_FEED_URL, String::class)
        set(value) {
            storage.put(UNIVERSAL_FEED_URL, value)
        }

    override var liveTvUrl: String?
        get() = storage.get(LIVE_TV_URL, "", String::class)
        set(value) {
            storage.put(LIVE_TV_URL, value)
        }
}
