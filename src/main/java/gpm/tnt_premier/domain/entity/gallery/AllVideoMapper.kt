package gpm.tnt_premier.domain.entity.gallery

import android.net.Uri

/**
 * Maps the all-video feed's link to its parts.
 */
class AllVideoMapper {

    /**
     * The feed id of a feed url: the path segment after "feeds/", e.g. ".../uma-api/feeds/123/"
     * gives "123". A url without one gives an empty id.
     */
    fun mapFeedId(url: String): String =
        Uri.parse(url).path
            ?.substringAfter("feeds/", "")
            ?.substringBefore('/')
            .orEmpty()
}
