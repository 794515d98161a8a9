/*
 * Adapts a window embedding split rule into a predicate over window metrics. Each test is
 * forwarded to the rule's own parent-metrics check for the stored context.
 */
package valvovia

import android.content.Context
import android.view.WindowMetrics
import androidx.window.embedding.SplitPairRule
import androidx.window.embedding.SplitPinRule
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.embedding.SplitRule
import androidx.window.reflection.Predicate2

// kind selects the rule type: 0 pin, 1 placeholder, any other pair
class SplitRuleMetricsPredicate(
    private val rule: SplitRule,
    private val context: Context,
    private val kind: Int
) : Predicate2<WindowMetrics> {
    /**
     * The kind must match the rule's real type. For example, kind 0 with a pair rule throws
     * ClassCastException. Each branch returns the result of checkParentMetrics unchanged.
     */
    override fun test(windowMetrics: WindowMetrics): Boolean {
        val result =  when (kind) {
            0 ->  {
                val pinRule = rule as SplitPinRule
                pinRule.checkParentMetrics(context, windowMetrics)
            }
            1 ->  {
                val placeholderRule = rule as SplitPlaceholderRule
                placeholderRule.checkParentMetrics(context, windowMetrics)
            }
            else -> {
                val pairRule = rule as SplitPairRule
                pairRule.checkParentMetrics(context, windowMetrics)
            }
        }
        return  result
    }
}
