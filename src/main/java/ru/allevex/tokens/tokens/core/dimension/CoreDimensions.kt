/*
 * Defines the fixed dp scale for spacing, corner radii and border widths as Dp constants grouped
 * in nested singleton objects. Spacing multiplies a 4.dp base module, and corner radii are built
 * by adding spacing steps to that same base. Border widths scale a separate 1.dp base.
 */
package ru.allevex.tokens.tokens.core.dimension

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Immutable
data object CoreDimensions {
    /**
     * Radii start at Spacing.baseModule and grow by module100 (4.dp) per step up to 600, then by
     * module200 (8.dp). For example, borderRadius600 = 24.dp, borderRadius800 = 32.dp and
     * borderRadius1600 = 64.dp, while borderRadius50 subtracts module50 to give 2.dp.
     */
    data object BorderRadius {
        internal val baseBorderRadius = Spacing.baseModule
        val borderRadius100 = baseBorderRadius
        val borderRadius50 = borderRadius100 - Spacing.module50
        val borderRadius200 = borderRadius100 + Spacing.module100
        val borderRadius300 = borderRadius200 + Spacing.module100
        val borderRadius400 = borderRadius300 + Spacing.module100
        val borderRadius500 = borderRadius400 + Spacing.module100
        val borderRadius600 = borderRadius500 + Spacing.module100
        val borderRadius800 = borderRadius600 + Spacing.module200
        val borderRadius1000 = borderRadius800 + Spacing.module200
        val borderRadius1200 = borderRadius1000 + Spacing.module200
        val borderRadius1400 = borderRadius1200 + Spacing.module200
        val borderRadius1600 = borderRadius1400 + Spacing.module200
    }

    data object BorderWidth {
        internal val baseBorderWidth = 1.dp
        /**
         * Half of the 1.dp base gives 0.5.dp, and borderWidth200 doubles the base to 2.dp.
         */
        val borderWidth50 = baseBorderWidth * 0.5f
        val borderWidth100 = baseBorderWidth
        val borderWidth200 = borderWidth100 * 2f
    }

    data object Spacing {
        internal val baseModule = 4.dp
        /**
         * The suffix is the multiple of the 4.dp base times 100, so module25 = 1.dp, module250 =
         * 10.dp and module3000 = 120.dp. Initializers run top to bottom, so each entry may only
         * read values declared above it.
         */
        val module25 = baseModule * 0.25f
        val module50 = baseModule * 0.5f
        val module100 = baseModule
        val module150 = module100 * 1.5f
        val module200 = 2 * module100
        val module250 = module100 * 2.5f
        val module300 = 3 * module100
        val module400 = module100 * 4f
        val module500 = 5 * module100
        val module600 = 6 * module100
        val module700 = 7 * module100
        val module800 = 8 * module100
        val module900 = 9 * module100
        val module1000 = 10 * module100
        val module1100 = 11 * module100
        val module1200 = 12 * module100
        val module1300 = 13 * module100
        val module1400 = 14 * module100
        val module1600 = 16 * module100
        val module1800 = 18 * module100
        val module2000 = 20 * module100
        val module2200 = 22 * module100
        val module2400 = 24 * module100
        val module2600 = 26 * module100
        val module2800 = 28 * module100
        val module3000 = 30 * module100
    }
}
