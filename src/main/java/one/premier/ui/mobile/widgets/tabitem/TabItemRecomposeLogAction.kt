/*
 * A no-argument callback that passes its stored Ref and the constant 1 to h.g.
 */
package one.premier.ui.mobile.widgets.tabitem

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

internal class TabItemRecomposeLogAction(
    private val ref: Ref,
) : () -> Unit {
    override fun invoke() {
        h.g(ref, 1)
    }
}
