/*
 * Adds app screen openers on top of deep-link handling. Implementers supply the openers, and the
 * default handleWatchAllInfoResult uses them to route a loaded card group.
 */
package gpm.premier.component.presentationlayer.navigation

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.video.VideoData

interface AppNavigator: DeepLinkNavigator {

    fun openContentScreen(data: FilmInitData, videoData: VideoData? = null)

    fun openWatchAllPage(watchAllData: WatchAllData, cardgroupInfo: CardgroupInfo? = null)

    fun openCollectionsPage(watchAllData: WatchAllData, cardgroupInfo: CardgroupInfo? = null)

    fun openPlayer(data: VideoData)

    /**
     * The error is ignored and a null result does nothing. An objectType containing "cardgroup"
     * opens the collections page, and any other type, including null, opens the watch-all page. A
     * null id becomes an empty objectId, and name fills both name and title.
     */
    fun handleWatchAllInfoResult(result: CardgroupInfo?, error: Throwable?) {
        with(result) {
            if (this != null) {
                val data =
                    WatchAllData(objectId = id?.toString() ?: "", slug = slug, name = name, title = name, watchAllTitle = content)
                if (objectType?.contains("cardgroup") == true) {
                    openCollectionsPage(data, this)
                } else {
                    openWatchAllPage(data, this)
                }
            }
        }
    }
}
