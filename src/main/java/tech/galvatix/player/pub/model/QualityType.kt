/*
 * Enumerates video quality levels as an int typedef for Quality.type. The levels run from AUTO at
 * 0 up to K4 at 8, and UNDEFINED falls outside that range.
 */
package tech.galvatix.player.pub.model

import androidx.annotation.IntDef

/**
 * Runtime retention keeps this annotation readable by reflection, unlike the source-only
 * QualityNameVariant.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@IntDef(
    QualityType.AUTO,
    QualityType.MINIMUM,
    QualityType.VERY_LOW,
    QualityType.LOW,
    QualityType.MEDIUM,
    QualityType.HIGH,
    QualityType.FULL_HD,
    QualityType.K2,
    QualityType.K4,
    QualityType.UNDEFINED
)
annotation class QualityType {

    /**
     * UNDEFINED is Integer.MAX_VALUE, so it cannot collide with levels 0 to 8 and sorts after all
     * of them in an ascending order.
     */
    companion object {

        /**
         * Q=0 / adaptive bitrate
         */
        const val AUTO = 0

        /**
         * Q=1
         */
        const val MINIMUM = 1

        /**
         * Q=2
         */
        const val VERY_LOW = 2

        /**
         * Q=3
         */
        const val LOW = 3

        /**
         * Q=4
         */
        const val MEDIUM = 4

        /**
         * Q=5
         */
        const val HIGH = 5

        /**
         * Q=6
         */
        const val FULL_HD = 6

        /**
         * Q=7
         */
        const val K2 = 7

        /**
         * Q=8
         */
        const val K4 = 8

        /**
         * Undefined quality value
         */
        const val UNDEFINED = Integer.MAX_VALUE
    }
}
