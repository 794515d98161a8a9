/*
 * Callback that launches a tooltip coroutine in the stored scope; the public constructors differ
 * only in argument order, and the one used picks the branch.
 */
package valvovia

import androidx.compose.foundation.BasicTooltipState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class TooltipVisibilityTask private constructor(@JvmField val kind: Int, @JvmField val tooltipState: BasicTooltipState, @JvmField val scope: CoroutineScope) : Function0<Any> {
   public constructor(tooltipState: BasicTooltipState, scope: CoroutineScope) : this(0, tooltipState, scope)

   public constructor(scope: CoroutineScope, tooltipState: BasicTooltipState) : this(1, tooltipState, scope)

   @Suppress("UNCHECKED_CAST")
   override operator fun invoke(): Any {
      when (kind) {
         0 -> {
            val state = tooltipState;
            // Launches only when the tooltip is visible; launch does not wait, so Unit returns
            // before the action runs.
            if (state.isVisible) {
               val action = SuspendAction(8, state, null);
               scope.launch(block = action as suspend CoroutineScope.() -> Unit);
            }
            return Unit;
         }
         else -> {
            val action = TooltipAction(tooltipState, null, 0);
            scope.launch(block = action as suspend CoroutineScope.() -> Unit);
            // Always launches and reports true at once.
            return true;
         }
      }
   }
}
