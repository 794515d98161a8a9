/*
 * Wraps a Ref as a no-argument function; each call passes that Ref and 1 to h.g.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class DefaultSmallTopNavBarLambda36Log5(
    private val ref: Ref,
) : () -> Unit {
    override operator fun invoke() {
        h.g(ref, 1)
    }
}
