/*
 * Callable wrapper: each invoke passes the held ref and the value 1 to a_2.l.
 */
package one.premier.features.player.controls

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class HeaderMuteButtonRecomposeLogger(
    private val ref: Ref
) : () -> Unit {

    override fun invoke() {
        invokeLogger()
    }

    fun invokeLogger() {
        a_2.l(ref, 1)
    }
}
