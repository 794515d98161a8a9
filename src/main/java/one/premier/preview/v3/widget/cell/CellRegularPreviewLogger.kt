/*
 * Holds a Ref and, on every invocation as a () -> Unit callback, passes it with 1 to h.g.
 */
package one.premier.preview.v3.widget.cell

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class CellRegularPreviewLogger(
    private val ref: Ref
) : () -> Unit {
    override fun invoke() {
        h.g(ref, 1)
    }
}
