/*
 * Lists the allowed chapter type strings used by CuePoint and checks whether a given string is one
 * of them.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

/**
 * Applied to the String type of CuePoint.chapterType to mark which values it should hold; the
 * annotation itself checks nothing at runtime.
 */
@Target(AnnotationTarget.TYPE)
annotation class CuePointType {

    companion object {
        const val PROGRAM = "PROGRAM"
        const val ADVERTISING = "ADVERTISING"
        const val PROMO = "PROMO"
        const val INTRO = "INTRO"
        const val CAPTIONS = "CAPTIONS"
        const val MIDROLL = "MIDROLL"

        /**
         * Holds exactly the six constants above, so adding a new type needs both a constant and an
         * entry here.
         */
        private val types = setOf(PROGRAM, ADVERTISING, PROMO, INTRO, CAPTIONS, MIDROLL)

        /**
         * Does an exact, case-sensitive set lookup, so "PROMO" returns true while "promo" or an
         * empty string returns false.
         */
        fun isValidType(value: String): Boolean = types.contains(value)
    }
}
