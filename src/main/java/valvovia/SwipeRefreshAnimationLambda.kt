/*
 * Animates the shared progress state toward trim plus distancePx while refreshing, or toward zero
 * otherwise, writing each animated value into it.
 */
package valvovia

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import com.google.accompanist.swiperefresh.SwipeRefreshState

private suspend fun SwipeRefreshAnimationLambda(
  state: SwipeRefreshState,
  trim: Int,
  distancePx: Float,
  progress: MutableState<Float>
) {
  val newProgress =
    when (state.isRefreshing) {
      true -> {
        // For example, trim 10 and distancePx 50.5 give a target of 60.5.
        trim + distancePx
      }
      else -> {
        0f
      }
    }
  animate(
    initialValue = progress.value,
    targetValue = newProgress,
  ) { value, _ ->
    progress.value = value
  }
}
