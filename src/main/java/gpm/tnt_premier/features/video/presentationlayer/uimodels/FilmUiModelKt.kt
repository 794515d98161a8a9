/*
 * Extension functions that derive filter and provider values from a FilmUiModel without changing
 * it.
 */
@file:JvmName("FilmUiModelKt")

package gpm.tnt_premier.features.video.presentationlayer.uimodels

import gpm.tnt_premier.objects.account.subscriptions.ProductCode

/**
 * Compares case-insensitively; a null provider or name yields false.
 */
fun FilmUiModel.isStartProvider(): Boolean = provider?.name?.lowercase() ==
        ProductCode.START.slug.lowercase()

/**
 * Returns null when genres is null or no genre is flagged main.
 */
fun FilmUiModel.extractMainGenreId(): String? = genres?.firstOrNull { it?.isMainGenre == true }?.id

fun FilmUiModel.years(): Set<String> {
    val regex = Regex("\\d+")
    // an empty year falls back to the start year
    val year = this.year?.takeIf { it.length > 0 }
        ?: yearStart
    // Each digit run becomes one entry, so "2019-2021" gives {"2019", "2021"}. If both year and
    // yearStart are null, the result is empty.
    return regex.findAll(year.orEmpty()).map { it.value }.toSet()
}

/**
 * Null countries and null codes are dropped, and duplicates collapse.
 */
fun FilmUiModel.countriesForCatalog(): Set<String> =
    countries
        ?.map { it?.twoLetter }
        ?.filterNotNull()
        ?.toSet()
        ?: setOf()
