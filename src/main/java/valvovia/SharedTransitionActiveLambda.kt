/*
 * A lambda that reads whether the scope's shared transition is active, fresh on every call.
 */
package valvovia

import androidx.compose.animation.SharedTransitionScope

public class SharedTransitionActiveLambda(public val scope: SharedTransitionScope, public val
    id: Int) : () -> Boolean {
  override fun invoke(): Boolean = scope.isTransitionActive
}
