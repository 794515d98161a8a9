/*
 * A no-argument function passing its stored Ref and the constant 1 to h.g.
 */
package one.premier.preview.v3.widget.topnavigationbar

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class TopNavigationBarSmallPreviewLogger1(
    private val ref: Ref,
) : () -> Unit {
    override operator fun invoke() {
        h.g(ref, 1)
    }
}
