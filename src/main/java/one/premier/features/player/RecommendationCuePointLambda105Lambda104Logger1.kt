/*
 * Keeps a Ref as a Function0, and every invoke sends that Ref and the constant 1 to a_2.l,
 * returning Unit.
 */
package one.premier.features.player

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

internal class RecommendationCuePointLambda105Lambda104Logger1(
    private val ref: Ref,
) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref, 1)
    }
}
