/*
 * A no-argument function that hands its Ref and 1 to a_2.l on each call.
 */
package one.premier.features.player.settings

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

internal class RecomposeLoggerInlined1875611041(private val ref: Ref) : Function0<Unit> {
    override fun invoke() {
        a_2.l(ref, 1)
    }
}
