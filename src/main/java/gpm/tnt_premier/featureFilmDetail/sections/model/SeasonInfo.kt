/*
 * Represents a season as a SectionSelectorItem: its title overrides the base property and must be
 * non-null, unlike the film title, age restriction and number.
 */
package gpm.tnt_premier.featureFilmDetail.sections.model

import gpm.tnt_premier.featureBase.models.SectionSelectorItem

data class SeasonInfo(
    val filmId: String,
    val filmTitle: String?,
    val ageRestriction: Int?,
    val number: Int?,
    override val title: String
) : SectionSelectorItem()
