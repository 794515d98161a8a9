/*
 * Holds a film or series record read from JSON, using Gson's SerializedName keys, and turns it
 * into a Film through mapToFilm. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves that property null, and the class can also be built with no arguments.
 * The conversion is mostly a field-for-field copy, reshaping only the picture and the labels.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.Pictures
import gpm.tnt_premier.objects.person.PersonsResultItem
import gpm.tnt_premier.objects.video.VideoLabel
import gpm.tnt_premier.objects.video.VideoResultItems

/**
 * Some JSON keys differ from the property names: "ageRestriction" fills ageRestrictionText,
 * "persons" fills personsResultItem and "contenttvstype" fills contentTypes. This class holds
 * episodes, trailers, bonuses, persons, contentTypes, seasons and the raw picture key, but
 * mapToFilm does not pass any of them to Film.
 */
data class CombinedFilmEntity(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("type")
    val type: FilmType? = null,
    @SerializedName("originalTitle")
    val originalTitle: String? = null,
    @SerializedName("countries")
    val countries: List<FilmCountry>? = null,
    @SerializedName("genres")
    val genres: List<FilmGenre>? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("yearStart")
    val yearStart: String? = null,
    @SerializedName("yearEnd")
    val yearEnd: String? = null,
    @SerializedName("isActive")
    val isActive: Boolean? = null,
    @SerializedName("isFake")
    val isFake: Boolean? = null,
    @SerializedName("relatedShowcase")
    val relatedShowcase: String? = null,
    @SerializedName("slogan")
    val slogan: String? = null,
    @SerializedName("ageRestriction")
    val ageRestrictionText: String? = null,
    @SerializedName("posterUrl")
    val posterUrl: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("canSubscribe")
    val canSubscribe: Boolean? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("picture")
    val picture: String? = null,
    @SerializedName("rating")
    val rating: Rating? = null,
    @SerializedName("hasAllowDownload")
    val hasAllowDownload: Boolean? = null,
    @SerializedName("externalIds")
    val externalIds: List<FilmExternalId>? = null,
    @SerializedName("labels")
    val labels: List<VideoLabel>? = null,
    @SerializedName("sensitiveContent")
    val sensitiveContent: Boolean? = null,
    @SerializedName("videoEpisodes")
    val videoEpisodes: VideoResultItems? = null,
    @SerializedName("videoTrailers")
    val videoTrailers: VideoResultItems? = null,
    @SerializedName("videoBonuses")
    val videoBonuses: VideoResultItems? = null,
    @SerializedName("persons")
    val personsResultItem: PersonsResultItem? = null,
    @SerializedName("contenttvstype")
    val contentTypes: List<FilmType>? = null,
    @SerializedName("seasonsCount")
    val seasonsCount: Int? = null,
    @SerializedName("seasons")
    val seasons: List<FilmSeason>? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("pictures")
    val pictures: Pictures? = null,
    @SerializedName("provider")
    val provider: Provider? = null,
    @SerializedName("accessibility")
    val accessibility: String? = null
) {

    // Builds a new Film on each call. Film's picture comes from pictures?.banner, not from the
    // picture property, so when pictures is null, Film.picture is null even if the "picture" key
    // had a value. Null lists such as countries or labels stay null and are not turned into empty
    // lists.
    fun mapToFilm() = Film(
        id = this.id,
        content = this.content,
        type = this.type,
        originalTitle = this.originalTitle,
        countries = this.countries,
        genres = this.genres,
        year = this.year,
        yearStart = this.yearStart,
        yearEnd = this.yearEnd,
        isActive = this.isActive,
        isFake = this.isFake,
        relatedShowcase = this.relatedShowcase,
        slogan = this.slogan,
        ageRestrictionText = this.ageRestrictionText,
        posterUrl = this.posterUrl,
        name = this.name,
        canSubscribe = this.canSubscribe,
        description = this.description,
        picture = this.pictures?.banner,
        rating = this.rating,
        hasAllowDownload = this.hasAllowDownload,
        externalIds = this.externalIds,
        labels = this.labels?.map {
            // Each VideoLabel becomes a CardLabel, with arguments passed by position in the order
            // name, altText, backgroundColor, textColor, picture, type. Reordering CardLabel's
            // constructor parameters would therefore swap values without any error. A list of
            // three labels yields three CardLabels in the same order.
            CardLabel(
                it.name,
                it.altText,
                it.backgroundColor,
                it.textColor,
                it.picture,
                it.type
            )
        },
        sensitiveContent = this.sensitiveContent,
        slug = this.slug,
        pictures = this.pictures,
        provider = this.provider,
        seasonsCount = this.seasonsCount,
        accessibility = this.accessibility
    )
}
