/*
 * Calling invoke hands the stored ref and the constant 1 to h.g.
 */
package one.premier.preview.v3.widget.topnavigationbar

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class TopNavigationBarSmallPreviewLogger7(
    private val ref: Ref,
) : Function0<Unit> {
    override fun invoke() {
        h.g(ref, 1)
    }
}
