/*
 * A no-argument callable that calls h.g with its Ref and 1.
 */
package one.premier.icons.modal3d

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class PreviewLambda3RecomposeLogger(
    private val ref: Ref
) : Function0<Unit> {
    override fun invoke() {
        h.g(ref, 1)
    }
}
