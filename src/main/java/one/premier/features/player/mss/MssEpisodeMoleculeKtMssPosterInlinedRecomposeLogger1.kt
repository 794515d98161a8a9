/*
 * Function0 that passes its ref_ and the value 1 to a_2.l.
 */
package one.premier.features.player.mss

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class MssEpisodeMoleculeKtMssPosterInlinedRecomposeLogger1(@JvmField val ref_ : Ref) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref_, 1);
    }
}
