package one.premier.features.shorts.businesslayer.player

/**
 * Which side of the current page loses its preloaded videos: the pages after it or the pages
 * before it.
 */
enum class CacheClearBehavior {
    CLEAR_NEXT,
    CLEAR_PREVIOUS,
}
