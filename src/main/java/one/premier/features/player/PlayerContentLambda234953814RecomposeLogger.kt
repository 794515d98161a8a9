/*
 * A callable that passes its ref and the value 1 to a_2.l when invoked.
 */
package one.premier.features.player

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

class PlayerContentLambda234953814RecomposeLogger(
  val ref: Ref
) : Function0<Unit> {
  override fun invoke() {
    a_2.l(ref, 1)
  }
}
