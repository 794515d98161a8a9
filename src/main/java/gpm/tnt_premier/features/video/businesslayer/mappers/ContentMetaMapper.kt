/*
 * Collapses three unrelated feed and catalog item models into one ContentMeta, so callers can show
 * metadata without knowing which model they hold. A single entry point checks the runtime type and
 * copies fields across. For card group items, most fields are read through the nested objectApi,
 * so a missing objectApi leaves those fields null while labels, rating and genres still come from
 * the item itself.
 */
package gpm.tnt_premier.features.video.businesslayer.mappers

import gpm.tnt_premier.features.video.businesslayer.objects.ContentMeta
import gpm.tnt_premier.objects.FilmGenre
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.feed.ItemCardgroupCatalog
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

/**
 * Конвертер из [ResultsItemPromo], [ResultsItemCardgroup] и [ItemCardgroupCatalog] в [ContentMeta].
 */
public class ContentMetaMapper {

    /**
     * The mapper keeps no state, so it is called as ContentMetaMapper.map(item) without creating
     * an instance.
     */
    public companion object {

        /**
         * Takes Any? so a caller can pass an item of unknown type; null or any other type returns
         * null rather than throwing. Only the promo branch fills duration, tvId and picture, so
         * the other two sources leave them at their null defaults.
         */
        public fun map(item: Any?): ContentMeta? {
            // For promo items, an empty shortDescription counts as missing: "" or null falls back
            // to tvDescription. The other two sources rebuild each genre as FilmGenre with its id
            // turned into a string, so an id of 7 becomes "7".
            return when (item) {
                is ResultsItemPromo -> ContentMeta(
                    type = item.type,
                    pictures = item.pictures,
                    title = item.title,
                    description = item.shortDescription.orEmpty().ifEmpty { item.tvDescription },
                    labelsPromo = item.labelsPromo,
                    rating = item.rating,
                    ageRestriction = item.ageRestriction,
                    duration = item.duration,
                    seasonsCount = item.seasonsCount,
                    yearStart = item.yearStart,
                    yearEnd = item.yearEnd,
                    genres = item.genres,
                    countries = item.countries,
                    tvId = item.tvId,
                    picture = item.picture
                )

                is ResultsItemCardgroup -> ContentMeta(
                    type = item.objectApi?.type,
                    pictures = item.objectApi?.pictures,
                    title = item.objectApi?.name,
                    description = item.objectApi?.description,
                    labelsPromo = item.labels,
                    rating = item.rating,
                    ageRestriction = item.objectApi?.ageRestriction,
                    seasonsCount = item.objectApi?.seasonsCount,
                    yearStart = item.objectApi?.yearStart,
                    yearEnd = item.objectApi?.yearEnd,
                    genres = item.genres.map { FilmGenre(it.id.toString(), it.name, it.main) },
                    countries = item.objectApi?.countries
                )

                is ItemCardgroupCatalog -> ContentMeta(
                    type = item.type,
                    pictures = item.pictures,
                    title = item.name,
                    description = item.description,
                    labelsPromo = item.labels,
                    rating = item.rating,
                    ageRestriction = item.ageRestriction,
                    seasonsCount = item.seasonsCount,
                    yearStart = item.yearStart,
                    yearEnd = item.yearEnd,
                    genres = item.genres.map { FilmGenre(it.id.toString(), it.name, it.main) },
                    countries = item.countries
                )

                else -> null
            }
        }
    }
}
