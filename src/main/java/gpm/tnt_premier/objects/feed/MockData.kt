/*
 * Builds one fixed ResultsItemCardgroup sample when MockData is first accessed. It combines a
 * comedy genre, a named card object, an 8.8 rating and two labels.
 */
package gpm.tnt_premier.objects.feed

import gpm.tnt_premier.objects.Rating

object MockData {
    /**
     * A val with no initializer, so the init block must assign it exactly once.
     */
    val resultsItemCardgroupMock: ResultsItemCardgroup

    init {
        val genre = Genre().apply {
            main = true
            name = "Комедия"
        }
        val genres = listOf(genre)
        val objectResult = ObjectResultsItemCardgroup(
            name = "Универ",
            ageRestriction = "18+"
        )
        val rating = Rating(rating = 8.8f)

        // Only the second label sets altText. The colors are hex strings without a leading #.
        val labels = listOf(
            CardLabel(
                name = "Бесплатно",

                rawBackgroundColor = "ffffff",
                rawTextColor = "24A85C",
                type = "monetization"
            ),
            CardLabel(
                name = "Новый сезон",
                altText = "Новый сезон",
                rawBackgroundColor = "FF4747",
                rawTextColor = "FFFFFF",
                type = "temporal"
            )
        )

        resultsItemCardgroupMock = ResultsItemCardgroup(
            objectApi = objectResult,
            position = 0,
            labels = labels,
            genres = genres,
            rating = rating
        )
    }
}
