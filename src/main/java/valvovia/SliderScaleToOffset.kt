/*
 * Exposes the slider's scaleToOffset helper as a one-argument float function, keeping the value
 * range and both float refs bound. Because the refs are shared objects, later writes to minRef or
 * maxRef change what subsequent calls return.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange
import one.premier.composeatomic.mobile.widgets.SliderKt

class SliderScaleToOffset(
    val valueRange: ClosedFloatingPointRange<Float>,
    val minRef: Ref.FloatRef,
    val maxRef: Ref.FloatRef
): FunctionReferenceImpl(
    1, Intrinsics.Kotlin::class.java, "scaleToOffset",
    "Slider\$lambda\$13\$scaleToOffset(Lkotlin/ranges/ClosedFloatingPointRange;Lkotlin/jvm/internal/Ref\$FloatRef;Lkotlin/jvm/internal/Ref\$FloatRef;F)F",
    0
), Function1<Float, Float> {
    override operator fun invoke(p1: Float): Float {
        return SliderKt.`_access$Slider$lambda$13$scaleToOffset`(this.valueRange, this.minRef, this.maxRef, p1)
    }
}
