package valvovia

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

/**
 * Each invocation passes callback one value read from state at that moment; kind selects which
 * value.
 */
public class PagerStateObserver(@JvmField val callback: (Any?) -> Any?, @JvmField val state: PagerState, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
   // Kinds 0-2 report the current page, any other kind reports whether a scroll is in progress.
   override suspend fun invoke(scope: CoroutineScope) {
      when (kind) {
         0, 1, 2 -> callback.invoke(state.currentPage);
         else -> callback.invoke(state.isScrollInProgress);
      }
   }
}
