/*
 * A Function0 over a single Ref: invoke delegates to logRecompose, and logRecompose forwards the
 * Ref together with 1 to a_2.l.
 */
package one.premier.features.player.settings

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class QualityWarningDialogKtQualityWarningDialogLambda6Lambda5InlinedRecomposeLogger1(@JvmField val recomposeRef: Ref) :
    Function0<Unit> {
    override fun invoke() {
        logRecompose()
    }

    fun logRecompose() {
        a_2.l(recomposeRef, 1)
    }
}
