/*
 * Ignores the chapter type and forwards by eventKind: 0 skips the promo, and any other value stops
 * the cue point animation.
 */
package valvovia

import gpm.tnt_premier.objects.uma.ChapterType

import one.premier.features.player.listeners.ui.base.PromoUiEventsListener

class PromoEventForwardingLambda(private val listener: PromoUiEventsListener, private val eventKind: Int) : Function1<ChapterType, Unit> {
  override operator fun invoke(type: ChapterType) {
    when (eventKind) {
      0 -> listener.skipPromo()
      else -> listener.stopCuePointAnimation()
    }
  }
}
