/*
 * Turns a split rule's parent-window metrics check into a predicate on WindowMetrics with the
 * context bound. The suppression gives access to the rule's internal check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import android.view.WindowMetrics
import androidx.window.embedding.SplitRule

class SplitRuleMetricsCheck(
    private val splitRule: SplitRule,
    private val context: Context
) : Function1<WindowMetrics, Boolean> {
    override fun invoke(windowMetrics: WindowMetrics): Boolean =
        splitRule.checkParentMetrics(context, windowMetrics)
}
