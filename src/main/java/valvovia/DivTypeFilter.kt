/*
 * Predicates that report whether a value is an instance of one Div type, the type being chosen by
 * the integer index given at construction. The companion builds one shared filter for each index
 * from 0 to 29, so callers reuse a ready object instead of creating one per check. Many indexes
 * test the same type, so fields with different names can accept exactly the same values.
 */
package valvovia

import com.yandex.div2.DivAlignmentHorizontal
import com.yandex.div2.DivAlignmentVertical
import com.yandex.div2.DivAnimationDirection
import com.yandex.div2.DivAnimationInterpolator
import com.yandex.div2.DivBlendMode
import com.yandex.div2.DivFontWeight
import com.yandex.div2.DivImageScale
import com.yandex.div2.DivIndicator
import com.yandex.div2.DivInput
import com.yandex.div2.DivPager
import com.yandex.div2.DivSizeUnit
import com.yandex.div2.DivVisibility

// Type check of a value, chosen by classId
class DivTypeFilter(private val classId: Int) : (Any?) -> Boolean {

    /**
     * Null always yields false, because an is check against a non-null type never matches null.
     */
    override fun invoke(obj: Any?): Boolean {
        // The index is looked up on each call: classId 9, for example, returns true only for
        // DivIndicator.Animation, so passing it a DivVisibility gives false.
        return when (classId) {
            0 -> obj is DivAlignmentHorizontal
            1 -> obj is DivAlignmentVertical
            // Index 2 repeats index 0's DivAlignmentHorizontal test and 3 repeats 1, and the pairs
            // 7/8, 11/12, 18/19 and 25/26 repeat the same two types.
            2 -> obj is DivAlignmentHorizontal
            3 -> obj is DivAlignmentVertical
            4 -> obj is DivImageScale
            5 -> obj is DivBlendMode
            6 -> obj is DivVisibility
            7 -> obj is DivAlignmentHorizontal
            8 -> obj is DivAlignmentVertical
            9 -> obj is DivIndicator.Animation
            10 -> obj is DivVisibility
            11 -> obj is DivAlignmentHorizontal
            12 -> obj is DivAlignmentVertical
            13 -> obj is DivInput.Autocapitalization
            14 -> obj is DivInput.EnterKeyType
            15 -> obj is DivSizeUnit
            16 -> obj is DivFontWeight
            17 -> obj is DivInput.KeyboardType
            18 -> obj is DivAlignmentHorizontal
            19 -> obj is DivAlignmentVertical
            20 -> obj is DivVisibility
            21 -> obj is DivAnimationDirection
            22 -> obj is DivAnimationInterpolator
            23 -> obj is DivAnimationInterpolator
            24 -> obj is DivAnimationInterpolator
            25 -> obj is DivAlignmentHorizontal
            26 -> obj is DivAlignmentVertical
            27 -> obj is DivPager.ItemAlignment
            // Any index outside 0 to 28, such as 29 or a negative number, falls to the else branch
            // and tests DivPager.ItemAlignment, as 27 does.
            28 -> obj is DivPager.Orientation
            else -> obj is DivPager.ItemAlignment
        }
    }

    /**
     * Each shared filter holds only its immutable index, so one instance can serve all callers.
     */
    companion object {
        @JvmField
        val horizontalAlignmentFilter1 = DivTypeFilter(0)

        @JvmField
        val verticalAlignmentFilter1 = DivTypeFilter(1)

        @JvmField
        val horizontalAlignmentFilter2 = DivTypeFilter(2)

        @JvmField
        val verticalAlignmentFilter2 = DivTypeFilter(3)

        @JvmField
        val imageScaleFilter = DivTypeFilter(4)

        @JvmField
        val blendModeFilter = DivTypeFilter(5)

        @JvmField
        val visibilityFilter1 = DivTypeFilter(6)

        @JvmField
        val horizontalAlignmentFilter3 = DivTypeFilter(7)

        @JvmField
        val verticalAlignmentFilter3 = DivTypeFilter(8)

        @JvmField
        val indicatorAnimationFilter = DivTypeFilter(9)

        @JvmField
        val visibilityFilter2 = DivTypeFilter(10)

        @JvmField
        val horizontalAlignmentFilter4 = DivTypeFilter(11)

        @JvmField
        val verticalAlignmentFilter4 = DivTypeFilter(12)

        @JvmField
        val autocapitalizationFilter = DivTypeFilter(13)

        @JvmField
        val enterKeyTypeFilter = DivTypeFilter(14)

        @JvmField
        val sizeUnitFilter = DivTypeFilter(15)

        @JvmField
        val fontWeightFilter = DivTypeFilter(16)

        @JvmField
        val keyboardTypeFilter = DivTypeFilter(17)

        @JvmField
        val horizontalAlignmentFilter5 = DivTypeFilter(18)

        @JvmField
        val verticalAlignmentFilter5 = DivTypeFilter(19)

        @JvmField
        val visibilityFilter3 = DivTypeFilter(20)

        @JvmField
        val animationDirectionFilter = DivTypeFilter(21)

        @JvmField
        val animationInterpolatorFilter1 = DivTypeFilter(22)

        @JvmField
        val animationInterpolatorFilter2 = DivTypeFilter(23)

        @JvmField
        val animationInterpolatorFilter3 = DivTypeFilter(24)

        @JvmField
        val horizontalAlignmentFilter6 = DivTypeFilter(25)

        @JvmField
        val verticalAlignmentFilter6 = DivTypeFilter(26)

        @JvmField
        val itemAlignmentFilter1 = DivTypeFilter(27)

        @JvmField
        val orientationFilter = DivTypeFilter(28)

        /**
         * Index 29 reaches the else branch, so this filter behaves like itemAlignmentFilter1.
         */
        @JvmField
        val itemAlignmentFilter2 = DivTypeFilter(29)
    }
}
