/*
 * Callback object that holds one Ref and, when invoked, passes it with 1 to h.g.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class DefaultSmallTopNavBarLambda1LambdaRecomposeLogger6(
    private val ref: Ref,
) : Function0<Unit> {
    override fun invoke() {
        h.g(ref, 1)
    }
}
