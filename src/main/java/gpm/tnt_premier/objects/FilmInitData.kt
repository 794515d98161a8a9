/*
 * Carries the identifiers a film screen needs, built by companion factories from promo items,
 * card-group items, catalog items or raw values. Every factory leaves selectedSeason null except
 * the raw-value one. The promo factories reuse the parsed target id as both filmId and slug.
 */
package gpm.tnt_premier.objects

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import java.io.Serializable

data class FilmInitData(
    val filmId: String,
    val filmTitle: String?,
    val selectedSeason: String?,
    val type: String?,
    val responseModelTag: String?,
    val slug: String?
) : Serializable {
    companion object {
        /**
         * Takes the id from parseTargetId and leaves type null, unlike the card-group and catalog
         * factories.
         */
        fun create(item: ResultsItemPromo): FilmInitData {
            val id = item.parseTargetId()
            return FilmInitData(
                filmId = id,
                filmTitle = item.title,
                selectedSeason = null,
                type = null,
                responseModelTag = item.responseModelTag,
                slug = id
            )
        }

        /**
         * Returns null instead of an instance when parseTarget yields no id for promoTarget.
         */
        fun createOrNull(item: ResultsItemPromo): FilmInitData? {
            val id = item.parseTarget(item.promoTarget) ?: return null
            return FilmInitData(
                filmId = id,
                filmTitle = item.title,
                selectedSeason = null,
                type = null,
                responseModelTag = item.responseModelTag,
                slug = id
            )
        }

        /**
         * A missing objectApi gives an empty filmId and type but a null title and slug.
         */
        fun create(item: ResultsItemCardgroup): FilmInitData {
            return FilmInitData(
                filmId = item.objectApi?.id ?: "",
                filmTitle = item.objectApi?.name,
                selectedSeason = null,
                type = item.objectApi?.type?.name ?: "",
                responseModelTag = item.responseModelTag,
                slug = item.objectApi?.slug
            )
        }

        /**
         * The numeric objectId becomes filmId through toString, and the tag comes from the caller
         * rather than the item.
         */
        fun create(item: CatalogItem, responseModelTag: String): FilmInitData {
            return FilmInitData(
                filmId = item.objectId.toString(),
                filmTitle = item.name,
                selectedSeason = null,
                type = item.type.name ?: "",
                responseModelTag = responseModelTag,
                slug = item.slug
            )
        }

        /**
         * Plain factory whose defaults leave every field except filmId and slug null.
         */
        fun create(
            filmId: String,
            slug: String?,
            season: String? = null,
            filmTitle: String? = null,
            type: String? = null,
            responseModelTag: String? = null
        ): FilmInitData {
            return FilmInitData(
                filmId = filmId,
                filmTitle = filmTitle,
                selectedSeason = season,
                type = type,
                responseModelTag = responseModelTag,
                slug = slug
            )
        }
    }
}
