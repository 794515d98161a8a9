/*
 * Invoking this function object forwards its stored ref and 1 to h.g.
 */
package one.premier.icons.users.bear

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.h

class PreviewRecomposeLogger(
  private val ref: Ref,
) : () -> Unit {

  override fun invoke() {
    h.g(ref, 1)
  }

}
