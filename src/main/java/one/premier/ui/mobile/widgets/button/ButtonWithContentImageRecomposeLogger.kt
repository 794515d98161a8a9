/*
 * Zero-argument callback that holds a Ref; each invoke passes that Ref and 1 to h.g.
 */
package one.premier.ui.mobile.widgets.button

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

internal class ButtonWithContentImageRecomposeLogger(private val ref: Ref) : Function0<Unit> {
    override fun invoke() {
        h.g(ref, 1)
    }
}
