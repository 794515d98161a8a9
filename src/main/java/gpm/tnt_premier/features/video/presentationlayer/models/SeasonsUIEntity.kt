/*
 * Maps season list items to string resource ids for their section headings and reads a season
 * number from season entries, so UI code can label each item.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

import gpm.tnt_premier.features.video.R

/**
 * Any item kind not matched here returns null, so callers need a fallback title.
 */
fun getItemTitleId(seasonsItem: SeasonsItem): Int? =
    when (seasonsItem) {
        is SeasonsItem.TitleItem -> R.string.detail_seasons_title
        is SeasonsItem.ExclusiveItem -> R.string.film_details_section_exclusives
        is SeasonsItem.TrailersItem -> R.string.film_details_section_trailers
        is SeasonsItem.MovieItem -> R.string.film_details_section_movie
        is SeasonsItem.SeriesItem -> R.string.series
        else -> null
    }

/**
 * Null when the item is not a SeasonItem or when its season or number is null.
 */
val SeasonsItem.seasonNumber: Int?
    get() = (this as? SeasonsItem.SeasonItem)?.season?.number
