/*
 * Each invoke hands the stored Ref and the count 1 to a_2.l.
 */
package one.premier.features.player.ui.promo

import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

public class MuteButtonRecomposeLogger(
  private val ref: Ref,
) : Function0<Unit> {
  public override fun invoke() {
    a_2.l(ref, 1)
  }
}
