/*
 * Calls a_2.l with the held ref and the value 1 each time it is invoked.
 */
package one.premier.features.player.controls

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class TimeTextRecomposeLogger(private val ref: Ref) : Function0<Unit> {

    override fun invoke() {
        a_2.l(ref, 1)
    }
}
