/*
 * Renders type projections or plain types as text through DescriptorRendererImpl, chosen by mode.
 * A star projection gives "*" and an invariant one gives just the type. Any other kind puts the
 * kind's string and a space before the type.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeProjectionRenderer(private val mode: Int, private val renderer: DescriptorRendererImpl) : Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return when (mode) {
            0 -> {
                val projection = p1 as TypeProjection
                if (projection.isStarProjection()) {
                    "*"
                } else {
                    val rendered = renderer.renderType(projection.getType())
                    if (projection.getProjectionKind() == Variance.INVARIANT) rendered
                    else "${projection.getProjectionKind()} $rendered"
                }
            }
            else -> renderer.renderType(p1 as KotlinType)
        }
    }

}
