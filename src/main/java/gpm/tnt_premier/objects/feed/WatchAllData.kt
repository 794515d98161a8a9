/*
 * Holds the parameters for opening a full listing from a feed entry, built by one of three
 * factories: from a gallery section, from a card group result item, or from four loose fields.
 * Each factory copies only what its source offers, so unset fields keep their null or false
 * defaults, and none of them sets watchAllTitle.
 */
package gpm.tnt_premier.objects.feed

import java.io.Serializable

data class WatchAllData(
        val url: String? = null,
        val objectId: String? = null,
        val resourceId: String? = null,
        val style: String? = null,
        val name: String? = null,
        val title: String? = null,
        val slug: String? = null,
        val externalName: String? = null,
        val isExternalName: Boolean = false,
        val contentType: String? = null,
        val background: String? = null,
        val banner: String? = null,
        val watchAllTitle: String? = null,
) : Serializable {
        /**
         * Declared in the class body, so it is left out of equals, hashCode and toString and is
         * recomputed from slug on each copy; a null slug gives false.
         */
        val isSlugCollectionsAll = slug == "collections_all"

        companion object {
                fun from(params: GallerySectionInfo): WatchAllData {
                        // Only thematic and TV content sections provide a background picture
                        val pictures = when (params.type) {
                                ItemType.THEMATIC_CARDGROUP,
                                ItemType.THEMATIC_CARDFEEDSOURCE,
                                ItemType.TV_CONTENT_CARDGROUP,
                                ItemType.TV_CONTENT_CARDFEEDSOURCE -> params.pictures
                                else -> null
                        }

                        // Background depends on the section type, but banner reads params.pictures
                        // directly, so a section of any other type still gets its 1920x1080 banner
                        // while background stays null.
                        return WatchAllData(
                                url = params.url,
                                objectId = params.objectId,
                                resourceId = params.resourceId,
                                style = params.style,
                                name = params.name,
                                title = params.title,
                                slug = params.slug,
                                externalName = params.externalName,
                                isExternalName = params.isExternalName,
                                contentType = params.contentType,
                                background = pictures?.banner600x600,
                                banner = params.pictures?.banner1920x1080,
                        )
                }

                /**
                 * Both name and title come from the object's name, and a null objectApi leaves
                 * url, name, title and slug null; the string template always yields a non-null
                 * objectId.
                 */
                fun from(params: ResultsItemCardgroup): WatchAllData {
                        val objectApi = params.objectApi
                        return WatchAllData(
                                url = objectApi?.absoluteUrl,
                                objectId = "${params.objectId}",
                                name = objectApi?.name,
                                title = objectApi?.name,
                                slug = objectApi?.slug,
                                contentType = params.contentType?.model,
                        )
                }

                fun from(objectId: String?, style: String?, title: String?, slug: String?): WatchAllData {
                        return WatchAllData(
                                objectId = objectId,
                                style = style,
                                title = title,
                                slug = slug,
                        )
                }
        }
}
