/*
 * Hides a notice after a delay once it is fully shown. The extended timer applies to the
 * restrictions' current notice. After the last item hides, onDismiss is called with new
 * Restrictions.
 */
package valvovia

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import one.premier.features.player.data.Restrictions

class NoticeAutoHide(
  private val isVisibleState: MutableTransitionState<Boolean>,
  private val timerMs: Long,
  private val itemIndex: Int,
  private val currentRestrictions: Restrictions,
  private val extendedTimerMs: Long,
  private val items: ImmutableList<*>,
  private val onDismiss: (Restrictions) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    // Runs only when the notice is fully shown, neither entering nor leaving.
    if (!isVisibleState.targetState) return
    if (!isVisibleState.currentState) return

    // A zero timer turns auto-hide off, even for the current notice.
    if (timerMs == 0L) return
    if (itemIndex == currentRestrictions.currentNoticeIndex) {
      delay(extendedTimerMs)
    } else {
      delay(timerMs)
    }
    isVisibleState.targetState = false
    if (itemIndex == items.lastIndex) {
      onDismiss(Restrictions())
    }
  }
}
