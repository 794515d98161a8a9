/*
 * Lists the cue point chapter type names as string constants and checks whether a string is one of
 * them.
 */
package tech.galvatix.player.uma.domain.model.track

/**
 * Chapters types for cue points.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class CuePointType {
    companion object {
        const val PROGRAM = "PROGRAM"
        const val ADVERTISING = "ADVERTISING"
        const val PROMO = "PROMO"
        const val INTRO = "INTRO"
        const val CAPTIONS = "CAPTIONS"

        val types: Set<String> = setOf(
            PROGRAM,
            ADVERTISING,
            PROMO,
            INTRO,
            CAPTIONS
        )

        /**
         * Null and case variants fail, since matching is exact: "promo" returns false.
         */
        fun isValidType(value: String?): Boolean {
            return types.contains(value)
        }
    }
}
