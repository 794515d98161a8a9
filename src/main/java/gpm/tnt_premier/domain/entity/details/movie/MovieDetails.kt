/*
 * Holds one title's details; every field has a default, so an empty instance can be built and
 * filled in later.
 */
package gpm.tnt_premier.domain.entity.details.movie

import xf.r_2

/**
 * isFavorite can be null, meaning unknown, while both flags default to false.
 */
data class MovieDetails(
    var title: String? = null,
    var subtitle: String? = null,
    var description: String? = null,
    var thumbUrl: String? = null,
    var posterUrl: String? = null,
    var rating: String? = null,
    var genres: List<String>? = null,
    var episodes: List<Episode>? = null,
    var cast: List<r_2<String, String>>? = null,
    var isFavorite: Boolean? = null,
    var isContainsTrailers: Boolean = false,
    var isContainsExclusives: Boolean = false,
    var type: ContentType = ContentType.Other
)
