/*
 * Tests whether any filter of a split pair rule matches a pair, with kind choosing the pair's
 * shape: 0 treats both elements as activities, and any other value treats the second element as an
 * intent.
 */
package valvovia

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.window.embedding.SplitPairRule
import androidx.window.reflection.Predicate2

class SplitPairFilterPredicate(
    private val rule: SplitPairRule,
    private val kind: Int,
) : Predicate2<Pair<*, *>> {
    override fun test(activityPair: Pair<*, *>): Boolean {
        if (kind == 0) {
            // Returns on the first matching filter, so an empty filter set yields false.
            for (filter in rule.filters) {
                if (filter.matchesActivityPair(
                        activityPair.first as Activity,
                        activityPair.second as Activity,
                    ) ) {
                    return true
                }
            }
        } else {
            for (filter in rule.filters) {
                if (filter.matchesActivityIntentPair(
                        activityPair.first as Activity,
                        activityPair.second as Intent,
                    ) ) {
                    return true
                }
            }
        }

        return false
    }
}
