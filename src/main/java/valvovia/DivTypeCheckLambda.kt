/*
 * Supplies one-argument predicates that report whether a value is an instance of a particular Div
 * enum or nested enum type. Each instance keeps the case number it was built with, and invoke
 * turns that number into a single `is` check. The companion object builds thirty shared instances,
 * for cases 0 through 29, as JVM static fields so callers reuse them instead of allocating new
 * ones. Several case numbers test the same type, so some fields differ only in identity.
 */
package valvovia

import com.yandex.div2.DivAlignmentHorizontal
import com.yandex.div2.DivAlignmentVertical
import com.yandex.div2.DivAnimationInterpolator
import com.yandex.div2.DivFontWeight
import com.yandex.div2.DivPatch
import com.yandex.div2.DivRadialGradientRelativeRadius
import com.yandex.div2.DivSeparator
import com.yandex.div2.DivSizeUnit
import com.yandex.div2.DivSlideTransition
import com.yandex.div2.DivTransitionSelector
import com.yandex.div2.DivVisibility

import kotlin.jvm.internal.Lambda

// Type checks for Div enum values, selected by case
class DivTypeCheckLambda(arity: Int, val case: Int) : Lambda<Boolean>(arity), (Any?) -> Boolean {
    /**
     * A null argument always yields false, because every branch tests a non-null type with `is`.
     */
    override operator fun invoke(arg: Any?): Boolean {
        // Any case outside 0..28 falls to the else branch and tests DivAlignmentVertical; for
        // example case 29 from IS_ALIGNMENT_VERTICAL_5 and a negative case both end there.
        when (case) {
            0 -> return arg is DivVisibility
            1 -> return arg is DivPatch.Mode
            2 -> return arg is DivSizeUnit
            // Cases 2, 3, 8, 15, 21 and 27 all test DivSizeUnit, so they give the same answer for
            // every argument.
            3 -> return arg is DivSizeUnit
            4 -> return arg is DivRadialGradientRelativeRadius.Value
            5 -> return arg is DivAnimationInterpolator
            6 -> return arg is DivAlignmentHorizontal
            7 -> return arg is DivAlignmentVertical
            8 -> return arg is DivSizeUnit
            9 -> return arg is DivFontWeight
            10 -> return arg is DivVisibility
            11 -> return arg is DivSeparator.DelimiterStyle.Orientation
            12 -> return arg is DivAlignmentHorizontal
            13 -> return arg is DivAlignmentVertical
            14 -> return arg is DivVisibility
            15 -> return arg is DivSizeUnit
            16 -> return arg is DivSlideTransition.Edge
            17 -> return arg is DivAnimationInterpolator
            18 -> return arg is DivAlignmentHorizontal
            19 -> return arg is DivAlignmentVertical
            20 -> return arg is DivVisibility
            21 -> return arg is DivSizeUnit
            22 -> return arg is DivFontWeight
            23 -> return arg is DivAlignmentHorizontal
            24 -> return arg is DivAlignmentVertical
            25 -> return arg is DivTransitionSelector
            26 -> return arg is DivVisibility
            27 -> return arg is DivSizeUnit
            28 -> return arg is DivAlignmentHorizontal
        else -> return arg is DivAlignmentVertical
        }
    }

    /**
     * Arity 1 matches the single parameter of invoke. The number passed with each field must match
     * a branch above, because a wrong number silently tests a different type instead of failing.
     */
    companion object {
        @JvmField val IS_VISIBILITY = DivTypeCheckLambda(1, 0)
        @JvmField val IS_PATCH_MODE = DivTypeCheckLambda(1, 1)
        @JvmField val IS_SIZE_UNIT = DivTypeCheckLambda(1, 2)
        @JvmField val IS_SIZE_UNIT_2 = DivTypeCheckLambda(1, 3)
        @JvmField val IS_RELATIVE_RADIUS = DivTypeCheckLambda(1, 4)
        @JvmField val IS_ANIMATION_INTERPOLATOR = DivTypeCheckLambda(1, 5)
        @JvmField val IS_ALIGNMENT_HORIZONTAL = DivTypeCheckLambda(1, 6)
        @JvmField val IS_ALIGNMENT_VERTICAL = DivTypeCheckLambda(1, 7)
        @JvmField val IS_SIZE_UNIT_3 = DivTypeCheckLambda(1, 8)
        @JvmField val IS_FONT_WEIGHT = DivTypeCheckLambda(1, 9)
        @JvmField val IS_VISIBILITY_2 = DivTypeCheckLambda(1, 10)
        @JvmField val IS_DELIMITER_ORIENTATION = DivTypeCheckLambda(1, 11)
        @JvmField val IS_ALIGNMENT_HORIZONTAL_2 = DivTypeCheckLambda(1, 12)
        @JvmField val IS_ALIGNMENT_VERTICAL_2 = DivTypeCheckLambda(1, 13)
        @JvmField val IS_VISIBILITY_3 = DivTypeCheckLambda(1, 14)
        @JvmField val IS_SIZE_UNIT_4 = DivTypeCheckLambda(1, 15)
        @JvmField val IS_SLIDE_EDGE = DivTypeCheckLambda(1, 16)
        @JvmField val IS_ANIMATION_INTERPOLATOR_2 = DivTypeCheckLambda(1, 17)
        @JvmField val IS_ALIGNMENT_HORIZONTAL_3 = DivTypeCheckLambda(1, 18)
        @JvmField val IS_ALIGNMENT_VERTICAL_3 = DivTypeCheckLambda(1, 19)
        @JvmField val IS_VISIBILITY_4 = DivTypeCheckLambda(1, 20)
        @JvmField val IS_SIZE_UNIT_5 = DivTypeCheckLambda(1, 21)
        @JvmField val IS_FONT_WEIGHT_2 = DivTypeCheckLambda(1, 22)
        @JvmField val IS_ALIGNMENT_HORIZONTAL_4 = DivTypeCheckLambda(1, 23)
        @JvmField val IS_ALIGNMENT_VERTICAL_4 = DivTypeCheckLambda(1, 24)
        @JvmField val IS_TRANSITION_SELECTOR = DivTypeCheckLambda(1, 25)
        @JvmField val IS_VISIBILITY_5 = DivTypeCheckLambda(1, 26)
        @JvmField val IS_SIZE_UNIT_6 = DivTypeCheckLambda(1, 27)
        @JvmField val IS_ALIGNMENT_HORIZONTAL_5 = DivTypeCheckLambda(1, 28)
        /**
         * Case 29 has no branch of its own and relies on the else fallthrough for its vertical
         * alignment check.
         */
        @JvmField val IS_ALIGNMENT_VERTICAL_5 = DivTypeCheckLambda(1, 29)
    }
}
