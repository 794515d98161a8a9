/*
 * Returns a freshly built IntSize spring on each call and ignores both arguments, with stiffness
 * 400 and the IntSize visibility threshold.
 */
package valvovia

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

object SpringSpecLambda : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        return spring<IntSize>(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold)
    }
}
