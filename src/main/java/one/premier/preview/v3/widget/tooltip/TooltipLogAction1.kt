/*
 * Wraps a Ref as a no-argument function that calls h.g with it and 1.
 */
package one.premier.preview.v3.widget.tooltip

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

internal class TooltipLogAction1(private val ref: Ref) : () -> Unit {
    override fun invoke() {
        h.g(ref, 1)
    }
}
