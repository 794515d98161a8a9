/*
 * Holds the display metadata of one content item as a flat, immutable value. Every field is
 * nullable and defaults to null, so each source sets only what it has.
 */
package gpm.tnt_premier.features.video.businesslayer.objects

import gpm.tnt_premier.objects.FilmCountry
import gpm.tnt_premier.objects.FilmGenre
import gpm.tnt_premier.objects.Rating
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.ObjectTypeCardgroup
import gpm.tnt_premier.objects.feed.Pictures

/**
 * Equality, hashCode and copy are generated from all fifteen properties, so items from different
 * sources compare equal when every field matches.
 */
public data class ContentMeta(
    public val type: ObjectTypeCardgroup? = null,
    public val pictures: Pictures? = null,
    public val title: String? = null,
    public val description: String? = null,
    public val labelsPromo: List<CardLabel>? = null,
    public val rating: Rating? = null,
    public val ageRestriction: String? = null,
    public val duration: Int? = null,
    public val seasonsCount: Int? = null,
    public val yearStart: String? = null,
    public val yearEnd: String? = null,
    public val genres: List<FilmGenre>? = null,
    public val countries: List<FilmCountry>? = null,
    public val tvId: Int? = null,
    public val picture: String? = null
)
