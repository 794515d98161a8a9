/*
 * Models where a tapped gallery item leads, as a sealed hierarchy. The base class holds a nullable
 * title that each subclass passes up, so a `when` over the subclasses can be exhaustive.
 */
package gpm.tnt_premier.domain.entity.gallery

import gpm.tnt_premier.objects.ExternalId
import gpm.tnt_premier.objects.VideoDetails

sealed class GalleryItemTarget(val title: String?) {

    /**
     * Singleton with no destination, so its title is always null.
     */
    object None : GalleryItemTarget(null)

    class Video(val id: String, val type: String, title: String?, val imageUrl: String?, val ageRestriction: Int?) : GalleryItemTarget(title)

    /**
     * Position defaults to 0 when omitted.
     */
    class Film(val id: String, title: String?, val position: Int = 0) : GalleryItemTarget(title)

    /**
     * Position defaults to 0, and externalIds defaults to null rather than an empty list.
     */
    class HistoryView(
        val id: String,
        val type: String,
        title: String?,
        val video: VideoDetails?,
        val position: Int = 0,
        val externalIds: List<ExternalId>? = null
    ) : GalleryItemTarget(title)

    class Cardgroup(val id: String, title: String?) : GalleryItemTarget(title)

    class Channel(val id: String, title: String?, val target: String?) : GalleryItemTarget(title)

    class Tags(val id: String, title: String?) : GalleryItemTarget(title)

    class Feeds(val id: String, title: String?) : GalleryItemTarget(title)
}
