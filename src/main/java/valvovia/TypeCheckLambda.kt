/*
 * Packs many single-argument functions into one class whose mode picks the behavior, and the
 * companion object holds one shared instance per mode. Modes 0 to 10 each cast the argument to an
 * expected type and return Unit, a zero IntSize, a canonical name or description, a color vector,
 * a converter, or an empty list. Modes 11 onward return whether the argument is an instance of a
 * given div2 type. Mode 4 combines the shared COLOR_TO_VECTOR instance with a DispatchLambda to
 * build a Color converter.
 */
package valvovia

import android.content.Context
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.Skip
import androidx.constraintlayout.compose.Span
import com.yandex.div2.DivAccessibility
import com.yandex.div2.DivAction
import com.yandex.div2.DivActionScrollBy
import com.yandex.div2.DivActionSubmit
import com.yandex.div2.DivActionTimer
import com.yandex.div2.DivActionVideo
import com.yandex.div2.DivAlignmentHorizontal
import com.yandex.div2.DivAlignmentVertical
import com.yandex.div2.DivAnimation
import com.yandex.div2.DivAnimationDirection
import com.yandex.div2.DivAnimationInterpolator
import com.yandex.div2.DivContainer
import com.yandex.div2.DivContentAlignmentHorizontal
import com.yandex.div2.DivContentAlignmentVertical
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * arity is passed to Lambda. Every companion instance uses 1, matching invoke's single parameter.
 */
public class TypeCheckLambda(arity: Int, private val mode: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            p1 as CoroutineScope
            Unit
        }
        1 -> {
            p1 as IntSize
            IntSize(0, 0)
        }
        2 -> {
            // Assigning to a non-null String throws when canonicalName is null, which Java returns
            // for local and anonymous classes.
            val canonicalName: String = (p1 as Class<*>).canonicalName
            canonicalName
        }
        3 -> {
            // The components are packed as alpha, red, green, blue. In Oklab, the last three slots
            // hold that space's first, second and third components.
            val converted = (p1 as Color).convert(ColorSpaces.Oklab)
            AnimationVector4D(converted.alpha, converted.red, converted.green, converted.blue)
        }
        4 -> {
            val space = p1 as ColorSpace
            // The reverse direction is a DispatchLambda given the target space and mode 11.
            TwoWayConverter(
                COLOR_TO_VECTOR as (Color) -> AnimationVector4D,
                DispatchLambda(space, 11) as (AnimationVector4D) -> Color
            )
        }
        5 -> {
            p1 as String
            Unit
        }
        6 -> {
            (p1 as Number).toLong()
            Unit
        }
        7 -> (p1 as Skip).description
        8 -> (p1 as Span).description
        9 -> {
            p1 as Matrix
            Unit
        }
        10 -> {
            p1 as Context
            emptyList<Any?>()
        }
        // A null argument or any other type gives false here. Modes 13, 19, 21 and 23 repeat the
        // interpolator check, and modes 12 and 22 repeat the direction check.
        11 -> p1 is DivAccessibility.Mode
        12 -> p1 is DivAnimationDirection
        13 -> p1 is DivAnimationInterpolator
        14 -> p1 is DivAction.Target
        15 -> p1 is DivActionScrollBy.Overflow
        16 -> p1 is DivActionSubmit.Request.Method
        17 -> p1 is DivActionTimer.Action
        18 -> p1 is DivActionVideo.Action
        19 -> p1 is DivAnimationInterpolator
        20 -> p1 is DivAnimation.Name
        21 -> p1 is DivAnimationInterpolator
        22 -> p1 is DivAnimationDirection
        23 -> p1 is DivAnimationInterpolator
        24 -> p1 is DivAlignmentHorizontal
        25 -> p1 is DivAlignmentVertical
        26 -> p1 is DivContentAlignmentHorizontal
        27 -> p1 is DivContentAlignmentVertical
        28 -> p1 is DivContainer.LayoutMode
        else -> p1 is DivContainer.Orientation
    }

    /**
     * Each instance is created once and exposed as a static field. For example, IS_LAYOUT_MODE
     * uses mode 28.
     */
    companion object {
        @JvmField val IGNORE_SCOPE = TypeCheckLambda(1, 0)
        @JvmField val ZERO_SIZE = TypeCheckLambda(1, 1)
        @JvmField val CANONICAL_NAME = TypeCheckLambda(1, 2)
        @JvmField val COLOR_TO_VECTOR = TypeCheckLambda(1, 3)
        @JvmField val COLOR_CONVERTER = TypeCheckLambda(1, 4)
        @JvmField val IGNORE_STRING = TypeCheckLambda(1, 5)
        @JvmField val IGNORE_LONG = TypeCheckLambda(1, 6)
        @JvmField val SKIP_DESCRIPTION = TypeCheckLambda(1, 7)
        @JvmField val SPAN_DESCRIPTION = TypeCheckLambda(1, 8)
        @JvmField val IGNORE_MATRIX = TypeCheckLambda(1, 9)
        @JvmField val NO_ITEMS = TypeCheckLambda(1, 10)
        @JvmField val IS_ACCESSIBILITY_MODE = TypeCheckLambda(1, 11)
        @JvmField val IS_ANIMATION_DIRECTION = TypeCheckLambda(1, 12)
        @JvmField val IS_ANIMATION_INTERPOLATOR = TypeCheckLambda(1, 13)
        @JvmField val IS_ACTION_TARGET = TypeCheckLambda(1, 14)
        @JvmField val IS_SCROLL_OVERFLOW = TypeCheckLambda(1, 15)
        @JvmField val IS_SUBMIT_METHOD = TypeCheckLambda(1, 16)
        @JvmField val IS_TIMER_ACTION = TypeCheckLambda(1, 17)
        @JvmField val IS_VIDEO_ACTION = TypeCheckLambda(1, 18)
        @JvmField val IS_ANIMATION_INTERPOLATOR_2 = TypeCheckLambda(1, 19)
        @JvmField val IS_ANIMATION_NAME = TypeCheckLambda(1, 20)
        @JvmField val IS_ANIMATION_INTERPOLATOR_3 = TypeCheckLambda(1, 21)
        @JvmField val IS_ANIMATION_DIRECTION_2 = TypeCheckLambda(1, 22)
        @JvmField val IS_ANIMATION_INTERPOLATOR_4 = TypeCheckLambda(1, 23)
        @JvmField val IS_ALIGNMENT_HORIZONTAL = TypeCheckLambda(1, 24)
        @JvmField val IS_ALIGNMENT_VERTICAL = TypeCheckLambda(1, 25)
        @JvmField val IS_CONTENT_ALIGNMENT_HORIZONTAL = TypeCheckLambda(1, 26)
        @JvmField val IS_CONTENT_ALIGNMENT_VERTICAL = TypeCheckLambda(1, 27)
        @JvmField val IS_LAYOUT_MODE = TypeCheckLambda(1, 28)
        @JvmField val IS_ORIENTATION = TypeCheckLambda(1, 29)
    }
}
