/*
 * Maps semantic dimension names onto CoreDimensions tokens in three groups: spacing, border radius
 * and border width. A suffix of N×X points at the core token numbered N times 100, so space05X
 * reads module50 and space16X reads module1600. Only the None entries and borderRadiusFull are set
 * here as literal dp values. Callers read them as static properties, and nothing is computed at
 * runtime.
 */
package ru.allevex.tokens.tokens.semantic.dimension

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import ru.allevex.tokens.tokens.core.dimension.CoreDimensions

@Immutable
data object AppDimensions {

    /**
     * Возможные значения:
     * - spaceNone (0.dp)
     * - space05X
     * - spaceX
     * - space2X
     * - space3X
     * - space4X
     * - space5X
     * - space6X
     * - space8X
     * - space10X
     * - space12X
     * - space14X
     * - space16X
     */
    data object Spacing {
        /**
         * Zero is a literal rather than a core token, so it does not depend on the core scale.
         */
        val spaceNone = 0.dp
        val space05X = CoreDimensions.Spacing.module50
        val spaceX = CoreDimensions.Spacing.module100
        val space2X = CoreDimensions.Spacing.module200
        val space3X = CoreDimensions.Spacing.module300
        val space4X = CoreDimensions.Spacing.module400
        val space5X = CoreDimensions.Spacing.module500
        val space6X = CoreDimensions.Spacing.module600
        /**
         * The scale skips 7X, 9X, 11X, 13X and 15X, so only the multiples listed in the KDoc
         * exist.
         */
        val space8X = CoreDimensions.Spacing.module800
        val space10X = CoreDimensions.Spacing.module1000
        val space12X = CoreDimensions.Spacing.module1200
        val space14X = CoreDimensions.Spacing.module1400
        val space16X = CoreDimensions.Spacing.module1600

    }

    /**
     * Возможные значения:
     * - borderRadiusNone (0.dp)
     * - borderRadiusX
     * - borderRadius2X
     * - borderRadius3X
     * - borderRadius4X
     * - borderRadius6X
     * - borderRadius8X
     * - borderRadius10X
     * - borderRadius12X
     * - borderRadius16X
     * - borderRadiusFull (9999.dp)
     */
    data object BorderRadius {
        val borderRadiusNone = 0.dp
        val borderRadiusX = CoreDimensions.BorderRadius.borderRadius100
        val borderRadius2X = CoreDimensions.BorderRadius.borderRadius200
        val borderRadius3X = CoreDimensions.BorderRadius.borderRadius300
        val borderRadius4X = CoreDimensions.BorderRadius.borderRadius400
        /**
         * Unlike Spacing, this group has no 5X entry, so it jumps from 4X to 6X.
         */
        val borderRadius6X = CoreDimensions.BorderRadius.borderRadius600
        val borderRadius8X = CoreDimensions.BorderRadius.borderRadius800
        val borderRadius10X = CoreDimensions.BorderRadius.borderRadius1000
        val borderRadius12X = CoreDimensions.BorderRadius.borderRadius1200
        val borderRadius16X = CoreDimensions.BorderRadius.borderRadius1600
        /**
         * A literal far above the core radii and not taken from CoreDimensions.
         */
        val borderRadiusFull = 9999.dp
    }

    /**
     * Возможные значения:
     * - borderWidthNone (0.dp)
     * - borderWidthXS
     * - borderWidthX
     * - borderWidth2X
     */
    object BorderWidth {
        val borderWidthNone = 0.dp
        /**
         * XS reads the core token numbered 50, below the 100 that borderWidthX uses.
         */
        val borderWidthXS = CoreDimensions.BorderWidth.borderWidth50
        val borderWidthX = CoreDimensions.BorderWidth.borderWidth100
        val borderWidth2X = CoreDimensions.BorderWidth.borderWidth200
    }
}
