/*
 * Keeps a Ref, and each invoke of this Function0 hands it and the number 1 to a_2.l.
 */
package one.premier.features.player

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

internal class RenritecSubtitlesLambda75Logger1(
    private val ref: Ref,
) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref, 1)
    }
}
