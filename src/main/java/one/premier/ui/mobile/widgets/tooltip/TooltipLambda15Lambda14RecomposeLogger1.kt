/*
 * Wraps a Ref as a no-argument function that calls h.g(ref, 1) on each call.
 */
package one.premier.ui.mobile.widgets.tooltip

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class TooltipLambda15Lambda14RecomposeLogger1(private val ref: Ref) : () -> Unit {
    override fun invoke() {
        h.g(ref, 1)
    }
}
