/*
 * Calls a_2.l with the stored ref_ and 1 each time this callback is invoked.
 */
package one.premier.features.player.mss

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class ComposableSingletonsMssErrorLayoutKtLambda1322463863Lambda0RecomposeLogger1(@JvmField val ref_ : Ref) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref_, 1);
    }
}
