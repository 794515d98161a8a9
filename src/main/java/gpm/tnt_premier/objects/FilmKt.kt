/*
 * Extension helpers that turn a Film's countries, genres and year text into de-duplicated string
 * sets.
 */
package gpm.tnt_premier.objects

fun Film.countriesForCatalog(): Set<String> =
    countries
        .orEmpty()
        .map { it?.twoLetter }
        .filterNotNull()
        .toSet()

fun Film.genresTransliteratedName(): Set<String> =
    genres
        .orEmpty()
        .filterNotNull()
        .mapNotNull { it.transliteratedName }
        .toSet()

/**
 * Uses year, or yearStart when year is null or empty, and collects every digit run, so "2019-2021"
 * gives {2019, 2021}.
 */
fun Film.years(): Set<String> =
    "\\d+".toRegex().findAll(year.takeIf { !it.isNullOrEmpty() } ?: yearStart.orEmpty())
        .map { it.value }.toSet()
