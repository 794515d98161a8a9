/*
 * Function object whose every invoke hands its nullable Ref plus 1 to h.g.
 */
package one.premier.ui.mobile.widgets.input

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class InputImplDecorationBoxInvokeLogger(
    nameTag: Ref?,
) : () -> Unit {
    private val ref: Ref? = nameTag
    override fun invoke() {
        h.g(ref, 1)
    }
}
