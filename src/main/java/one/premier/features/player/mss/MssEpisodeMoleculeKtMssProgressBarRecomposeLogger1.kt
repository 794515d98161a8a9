/*
 * Passes the stored Ref and 1 to a_2.l on invoke.
 */
package one.premier.features.player.mss

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class MssEpisodeMoleculeKtMssProgressBarRecomposeLogger1(@JvmField val ref_ : Ref) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref_, 1);
    }
}
