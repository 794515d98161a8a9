/*
 * Converts between the domain Film and the presentation FilmUiModel in both directions by copying
 * fields one by one. Going to the UI model, the nullable lists are wrapped as immutable lists and
 * each label is converted by CardLabelUiModelMapper. Coming back, the lists are handed over as
 * they are and labels go through that mapper's other map overload. The two directions do not
 * mirror each other: ageRestriction and access are filled in the UI model but are not passed to
 * the Film constructor.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmUiModel
import gpm.tnt_premier.objects.Film
import kotlinx.collections.immutable.toImmutableList
import org.koin.java.KoinJavaComponent

class FilmUiModelMapper {
    /**
     * Koin's inject() is lazy, so the mapper is looked up only on the first map call whose labels
     * are non-null. Koin must already be started with a CardLabelUiModelMapper definition by then,
     * or that call fails.
     */
    private val cardLabelMapper: CardLabelUiModelMapper by KoinJavaComponent.getKoin().inject()

    /**
     * A null list stays null because of the ?. chains, while an empty list becomes an empty
     * immutable list. ageRestriction is filled by calling film.getAgeRestriction().
     */
    fun map(film: Film): FilmUiModel {
        return FilmUiModel(
            id = film.id,
            content = film.content,
            type = film.type,
            originalTitle = film.originalTitle,
            countries = film.countries?.toImmutableList(),
            genres = film.genres?.toImmutableList(),
            year = film.year,
            yearStart = film.yearStart,
            yearEnd = film.yearEnd,
            isActive = film.isActive,
            relatedShowcase = film.relatedShowcase,
            slogan = film.slogan,
            ageRestrictionText = film.ageRestrictionText,
            posterUrl = film.posterUrl,
            name = film.name,
            canSubscribe = film.canSubscribe,
            description = film.description,
            picture = film.picture,
            rating = film.rating,
            hasAllowDownload = film.hasAllowDownload,
            externalIds = film.externalIds?.toImmutableList(),
            labels = film.labels?.map(cardLabelMapper::map)?.toImmutableList(),
            sensitiveContent = film.sensitiveContent,
            slug = film.slug,
            pictures = film.pictures,
            ageRestriction = film.getAgeRestriction(),
            accessibility = film.accessibility,
            provider = film.provider,
            access = film.access,
            isFake = film.isFake,
        )
    }

    /**
     * ImmutableList is a List, so countries, genres and externalIds are passed on without
     * conversion. ageRestriction and access are not passed, so a Film built here does not receive
     * those values from the UI model.
     */
    fun map(filmUiModel: FilmUiModel): Film {
        return Film(
            id = filmUiModel.id,
            content = filmUiModel.content,
            type = filmUiModel.type,
            originalTitle = filmUiModel.originalTitle,
            countries = filmUiModel.countries,
            genres = filmUiModel.genres,
            year = filmUiModel.year,
            yearStart = filmUiModel.yearStart,
            yearEnd = filmUiModel.yearEnd,
            isActive = filmUiModel.isActive,
            relatedShowcase = filmUiModel.relatedShowcase,
            slogan = filmUiModel.slogan,
            ageRestrictionText = filmUiModel.ageRestrictionText,
            posterUrl = filmUiModel.posterUrl,
            name = filmUiModel.name,
            canSubscribe = filmUiModel.canSubscribe,
            description = filmUiModel.description,
            picture = filmUiModel.picture,
            rating = filmUiModel.rating,
            hasAllowDownload = filmUiModel.hasAllowDownload,
            externalIds = filmUiModel.externalIds,
            labels = filmUiModel.labels?.map(cardLabelMapper::map),
            sensitiveContent = filmUiModel.sensitiveContent,
            slug = filmUiModel.slug,
            pictures = filmUiModel.pictures,
            accessibility = filmUiModel.accessibility,
            provider = filmUiModel.provider,
            isFake = filmUiModel.isFake,
        )
    }
}
