/*
 * Each invocation passes the stored Ref and the constant 1 to h.g, returning nothing.
 */
package one.premier.preview.v3.widget.tooltip

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

internal class TooltipLogAction2(private val ref: Ref) : () -> Unit {
    override fun invoke() {
        h.g(ref, 1)
    }
}
