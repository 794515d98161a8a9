/*
 * Holds one film's data for the presentation layer as a single value object. Every field is
 * nullable, so each reader must handle absent data. Lists are ImmutableList so that the whole
 * model can be treated as unchanging.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable

import gpm.tnt_premier.objects.FilmCountry
import gpm.tnt_premier.objects.FilmExternalId
import gpm.tnt_premier.objects.FilmGenre
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.Provider
import gpm.tnt_premier.objects.Rating
import gpm.tnt_premier.objects.feed.Pictures

import kotlinx.collections.immutable.ImmutableList

/**
 * The annotation tells Compose that instances never change after construction. Being a data class,
 * two models with equal fields compare equal, which lets Compose skip recomposition when an equal
 * model is passed again.
 */
@Immutable
data class FilmUiModel(
    val id: String?,
    val content: String?,
    val type: FilmType?,
    val originalTitle: String?,
    val countries: ImmutableList<FilmCountry>?,
    val genres: ImmutableList<FilmGenre>?,
    val year: String?,
    val yearStart: String?,
    val yearEnd: String?,
    val isActive: Boolean?,
    val relatedShowcase: String?,
    val slogan: String?,
    val ageRestrictionText: String?,
    val posterUrl: String?,
    val name: String?,
    val canSubscribe: Boolean?,
    val description: String?,
    val picture: String?,
    val rating: Rating?,
    val hasAllowDownload: Boolean?,
    val externalIds: ImmutableList<FilmExternalId>?,
    val labels: ImmutableList<CardLabelUiModel>?,
    val sensitiveContent: Boolean?,
    val slug: String?,
    val pictures: Pictures?,
    val ageRestriction: Int?,
    val accessibility: String?,
    val provider: Provider?,
    val access: String?,
    val isFake: Boolean?
)
