/*
 * Describes the content being played; every field has a default, so ContentInfo() gives null ids,
 * COMMON media type and zero seasons.
 */
package one.premier.features.player.data

import gpm.tnt_premier.objects.FilmType
import one.premier.features.player.data.content.MediaType

data class ContentInfo(
    val contentId: String? = null,
    val slug: String? = null,
    val mediaType: MediaType = MediaType.COMMON,
    val filmType: FilmType? = null,
    val ageRestriction: Int? = null,
    val seasonsCount: Int = 0,
)
