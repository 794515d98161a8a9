/*
 * Defines integer content category codes as companion constants on a runtime-retained type
 * annotation.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.meta

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class UmaContentCategory {

    companion object {
        const val SERIES = 2
        const val TV_SHOW = 3
        const val FULL_SERIES = 6
        const val TEASER = 9

        const val SERIES_MOVIE = 14
        const val SERIES_MOVIE_PREPROD_ONLY = 16

        /**
         * Only 14 and 16 give true; null or any other code, such as 6, gives false.
         */
        fun isSeriesMovie(umaContentCategory: Int?) = umaContentCategory == SERIES_MOVIE || umaContentCategory == SERIES_MOVIE_PREPROD_ONLY
    }
}
