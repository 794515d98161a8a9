/*
 * Combines two Float specs and one Offset spec into a single animation spec over Any, vectorizing
 * each with its matching built-in converter so one delegate can drive all three.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.foundation.gestures.`DelegatingAnimationSpec$vectorize$1`
import androidx.compose.ui.geometry.Offset

class CombinedAnimationSpec(
    val floatSpec: AnimationSpec<Float>,
    val offsetSpec: AnimationSpec<Offset>,
    val floatFallbackSpec: AnimationSpec<Float>
) : AnimationSpec<Any> {
    /**
     * Each call vectorizes all three specs afresh and hands them, with the caller's converter, to
     * one delegate; the result is cast to the caller's vector type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Any, V>): VectorizedAnimationSpec<V> {
        return `DelegatingAnimationSpec$vectorize$1`(
            converter,
            floatSpec.vectorize(Float.VectorConverter),
            offsetSpec.vectorize(Offset.VectorConverter),
            floatFallbackSpec.vectorize(Float.VectorConverter)
        ) as VectorizedAnimationSpec<V>
    }
}
