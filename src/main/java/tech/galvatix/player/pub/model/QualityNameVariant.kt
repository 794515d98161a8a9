/*
 * Defines an int typedef that picks how quality options are named: numeric, Russian, English or
 * numeric for TV.
 */
package tech.galvatix.player.pub.model

import androidx.annotation.IntDef

/**
 * Source retention drops the annotation after compilation, so the constants are checked only by
 * lint, not at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@IntDef(
    QualityNameVariant.NAME_VARIANT_NUMBERS,
    QualityNameVariant.NAME_VARIANT_RUS,
    QualityNameVariant.NAME_VARIANT_ENG,
    QualityNameVariant.NAME_VARIANT_NUMBERS_TV
)
annotation class QualityNameVariant {

    companion object {

        /**
         * Numeric quality names.
         */
        const val NAME_VARIANT_NUMBERS = 0

        /**
         * Russian quality names.
         */
        const val NAME_VARIANT_RUS = 1

        /**
         * English quality names.
         */
        const val NAME_VARIANT_ENG = 2

        /**
         * Numeric quality names for TV.
         */
        const val NAME_VARIANT_NUMBERS_TV = 3
    }
}
