/*
 * Each invoke forwards the stored ref_ and 1 to a_2.l.
 */
package one.premier.features.player.mss

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class MssEpisodeMoleculeKtMssPosterLambda23Lambda16RecomposeLogger1(@JvmField val ref_ : Ref) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref_, 1);
    }
}
