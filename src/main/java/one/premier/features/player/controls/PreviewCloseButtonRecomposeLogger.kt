/*
 * Function object that, when invoked, passes its held ref and 1 to a_2.l.
 */
package one.premier.features.player.controls

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class PreviewCloseButtonRecomposeLogger(val ref: Ref): () -> Unit {
    
    override fun invoke() {
        a_2.l(ref,1)
    }
}
