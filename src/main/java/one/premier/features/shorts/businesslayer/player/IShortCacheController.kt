/*
 * Suspending contract to preload page-indexed wrappers and cancel preloading relative to the
 * current page.
 */
package one.premier.features.shorts.businesslayer.player

interface IShortCacheController {
    suspend fun preloadVideos(items: List<Pair<Int, ExoWrapper>>)
    suspend fun cancelPreload(currentPage: Int, behavior: CacheClearBehavior)
}
