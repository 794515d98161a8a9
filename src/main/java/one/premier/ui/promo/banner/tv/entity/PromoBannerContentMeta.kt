/*
 * Flat immutable metadata value extending ContentMeta; every field has a default, so an instance
 * built with no arguments is valid.
 */
package one.premier.ui.promo.banner.tv.entity

import gpm.tnt_premier.objects.Rating
import gpm.tnt_premier.objects.feed.ObjectTypeCardgroup
import gpm.tnt_premier.objects.feed.Pictures
import kotlinx.collections.immutable.ImmutableList

/**
 * Data-class equality compares all fields; ImmutableList keeps genres and labels read-only, and
 * isTargetBanner alone defaults to false instead of null.
 */
public data class PromoBannerContentMeta(
    val type: ObjectTypeCardgroup? = null,
    val pictures: Pictures? = null,
    val title: String? = null,
    val description: String? = null,
    val rating: Rating? = null,
    val ageRestriction: String? = null,
    val duration: Int? = null,
    val seasonsCount: Int? = null,
    val yearStart: String? = null,
    val yearEnd: String? = null,
    val trailerId: String? = null,
    val tvId: Int? = null,
    val picture: String? = null,
    val isTargetBanner: Boolean = false,
    val country: String? = null,
    val genres: ImmutableList<String>? = null,
    val labels: ImmutableList<Label>? = null,
) : ContentMeta()
