/*
 * A Function0<Unit> that stores a Ref and, each time it runs, calls a_2.l with that Ref and 1.
 */
package one.premier.features.player

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class PremierPlayerStubStubNoButtonPreviewLogger1(val ref: Ref) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref, 1)
        return
    }
}
