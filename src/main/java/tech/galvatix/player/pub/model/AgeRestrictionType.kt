/*
 * Lists the five age-rating labels accepted by this string typedef, letting lint check values
 * typed with the annotation against them.
 */
package tech.galvatix.player.pub.model

import androidx.annotation.StringDef

/**
 * Sample values, that can be used as [AgeRestriction.type].
 */
@Suppress("KDocUnresolvedReference")
@Target(AnnotationTarget.TYPE)
@StringDef(
    AgeRestrictionType.ZERO,
    AgeRestrictionType.SIX,
    AgeRestrictionType.TWELVE,
    AgeRestrictionType.SIXTEEN,
    AgeRestrictionType.EIGHTEEN,
)
annotation class AgeRestrictionType {

    companion object {

        /**
         * Values are label text such as "12+", not numbers.
         */
        const val ZERO = "0+"
        const val SIX = "6+"
        const val TWELVE = "12+"
        const val SIXTEEN = "16+"
        const val EIGHTEEN = "18+"
    }
}
