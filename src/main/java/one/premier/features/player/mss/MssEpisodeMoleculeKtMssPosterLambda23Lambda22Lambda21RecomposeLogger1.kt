/*
 * Calls a_2.l with ref_ and 1 each time it runs.
 */
package one.premier.features.player.mss

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class MssEpisodeMoleculeKtMssPosterLambda23Lambda22Lambda21RecomposeLogger1(@JvmField val ref_ : Ref) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref_, 1);
    }
}
